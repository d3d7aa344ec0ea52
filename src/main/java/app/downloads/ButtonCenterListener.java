/*
 * Once registered, it scrolls a horizontal strip on each global layout pass so that the given
 * button sits in the middle of the visible width.
 */
package app.downloads;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

public final class ButtonCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageButton button;
    public final int viewportWidth;
    public final int itemWidth;
    public final HorizontalScrollView scrollView;

    public ButtonCenterListener(ImageButton button, int viewportWidth, int itemWidth, HorizontalScrollView scrollView) {
        this.button = button;
        this.viewportWidth = viewportWidth;
        this.itemWidth = itemWidth;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        int left = button.getLeft();
        // This is the offset that centres the button: with left 300, viewport 400 and item 80,
        // targetX is 300 - 160 = 140.
        int targetX = left - ((viewportWidth - itemWidth) / 2);
        targetX = Math.min(targetX, viewportWidth - 1); // clamp to the viewport width
        // A target of zero or less leaves the scroll position untouched.
        if (targetX > 0) {
            scrollView.scrollTo(targetX, 0);
        }
    }
}
