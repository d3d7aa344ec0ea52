/*
 * Global layout listener that scrolls a horizontal strip so the given button is centred. It
 * expects the strip's content row to already be child 0 of the scroll view.
 */
package app.downloads;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

public final class FlashButtonCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageButton button;
    public final int viewportWidth;
    public final int itemWidth;
    public final HorizontalScrollView scrollView;

    public FlashButtonCenterListener(ImageButton button, int viewportWidth, int itemWidth, HorizontalScrollView scrollView) {
        this.button = button;
        this.viewportWidth = viewportWidth;
        this.itemWidth = itemWidth;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        int left = button.getLeft();
        // With left 300, viewport 400 and item 80, the centring offset is 140; a 500-pixel row
        // caps it at 500 - 400 = 100.
        int targetX = left - ((viewportWidth - itemWidth) / 2);
        targetX = Math.min(targetX, scrollView.getChildAt(0).getWidth() - viewportWidth); // clamp to the row's end
        // A target of zero or less, which includes a row narrower than the viewport, leaves the
        // scroll unchanged.
        if (targetX > 0) {
            scrollView.scrollTo(targetX, 0);
        }
    }
}
