/*
 * Passes the clicked view's tag, cast to String, to the callback; a tag of any other type makes
 * the cast throw.
 */
package app.downloads;

import android.view.View;

public final class OptionSelectedListener implements View.OnClickListener {
    public final OptionPicker.OptionListener callback;

    public OptionSelectedListener(OptionPicker.OptionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onOptionSelected((String) view.getTag());
    }
}
