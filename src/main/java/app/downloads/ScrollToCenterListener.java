/*
 * On each layout pass, scrolls a horizontal row so that a button sits in the middle of the screen,
 * without scrolling past the row's end.
 */
package app.downloads;

import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;

public final class ScrollToCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Button mButton;
    public final int mScreenWidth;
    public final int mButtonWidth;
    public final HorizontalScrollView mScrollView;

    public ScrollToCenterListener(Button button, int screenWidth, int buttomWidth,
                                  HorizontalScrollView scrollView) {
        mButton = button;
        mScreenWidth = screenWidth;
        mButtonWidth = buttomWidth;
        mScrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a 1080 screen and a 200-wide button at left 900 give 900 - 440 = 460, and a
        // 1500-wide row caps this at 420. A result of zero or less leaves the scroll where it is.
        int scrollX = mButton.getLeft() - (mScreenWidth - mButtonWidth) / 2;
        scrollX = Math.min(scrollX, mScrollView.getChildAt(0).getWidth() - mScreenWidth); // no further than the row's end
        if (scrollX > 0) {
            mScrollView.scrollTo(scrollX, 0);
        }
    }
}
