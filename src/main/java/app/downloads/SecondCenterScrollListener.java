/*
 * Layout listener that scrolls a horizontal strip so that a text Button is centred in the
 * viewport.
 */
package app.downloads;

import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;

public class SecondCenterScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Button button;
    public final int viewportWidth;
    public final int itemWidth;
    public final HorizontalScrollView scrollView;

    public SecondCenterScrollListener(Button button, int viewportWidth, int itemWidth, HorizontalScrollView scrollView) {
        this.button = button;
        this.viewportWidth = viewportWidth;
        this.itemWidth = itemWidth;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
    	int left = button.getLeft();
        // For example, left 500, viewport 600 and item 100 give 500 - 250 = 250; the clamp below
        // caps this at 599.
        int targetX = left - ((viewportWidth - itemWidth) / 2);
        targetX = Math.min(targetX, viewportWidth - 1); // clamp to the viewport width
        // A target of zero or less means no scrolling.
        if (targetX > 0) {
            scrollView.scrollTo(targetX, 0);
        }
    }
}
