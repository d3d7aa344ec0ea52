/*
 * Scrolls a HorizontalScrollView so that a button sits centred in a viewport of containerWidth. It
 * runs on every layout pass because it never unregisters itself.
 */
package app.downloads;

import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;

public final class CenterScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final HorizontalScrollView scrollView;
	public final Button button;
	public final int containerWidth;
	public final int itemWidth;

	public CenterScrollListener(Button button, int containerWidth, int itemWidth, HorizontalScrollView scrollView) {
		this.button = button;
		this.containerWidth = containerWidth;
		this.itemWidth = itemWidth;
		this.scrollView = scrollView;
	}

	@Override
	public void onGlobalLayout() {
		// Example: left 500, container 400 and item 100 give 500 - 150 = 350, which is under the
		// cap of 399. A result of zero or less means no scroll.
		int scrollX = Math.min(button.getLeft() - (containerWidth - itemWidth) / 2, containerWidth - 1);
		if (scrollX > 0) {
			scrollView.scrollTo(scrollX, 0);
		}
	}
}
