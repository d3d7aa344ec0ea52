package app.downloads;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

/** Listener class to ensure we set the scrollview scroll position to keep the currently selected item in view.
 */
public final class FocusButtonCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageButton button;
    public final int view_width;
    public final int button_width;
    public final HorizontalScrollView scroll;

    public FocusButtonCenterListener(ImageButton button, int view_width, int button_width, HorizontalScrollView scroll) {
        this.button = button;
        this.view_width = view_width;
        this.button_width = button_width;
        this.scroll = scroll;
    }

    @Override
    public void onGlobalLayout() {
        int correct_position = button.getLeft();
        // Aims to center the button. Example: left 1000, view 780, button 80 gives 1000 - 350 =
        // 650.
        correct_position -= (view_width-button_width)/2;
        correct_position = Math.min(correct_position, scroll.getChildAt(0).getWidth()-view_width); // no further than the row's end
        // A result of zero or less leaves the scroll at its start.
        if( correct_position > 0 ) {
            scroll.scrollTo(correct_position, 0);
        }
    }
}
