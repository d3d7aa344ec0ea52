/*
 * Forwards a click to OptionListener.onOptionClicked with the clicked view's tag, which must be a
 * String or null.
 */
package app.downloads;

import android.view.View;

public final class OptionClickedListener implements View.OnClickListener {
	public final OptionPicker.OptionListener listener;

	public OptionClickedListener(OptionPicker.OptionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onOptionClicked((String) view.getTag());
	}
}
