/*
 * Hands a clicked view's tag to a SettingsFragment.ValueCallback as the selected value; a
 * non-String tag makes the cast throw.
 */
package app.downloads;

import android.view.View;

public final class SecondTagCallbackClickListener implements View.OnClickListener {
    public final SettingsFragment.ValueCallback callback;

    public SecondTagCallbackClickListener(SettingsFragment.ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onValueSelected((String) v.getTag());
    }
}
