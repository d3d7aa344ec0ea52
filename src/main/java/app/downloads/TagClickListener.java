package app.downloads;

import android.view.View;

/**
 * Passes the clicked view's tag to the callback; any tag not a String or null makes the cast throw
 * ClassCastException.
 */
public final class TagClickListener implements View.OnClickListener {
    public final SettingsFragment.TagCallback callback;

    public TagClickListener(SettingsFragment.TagCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String code = (String) view.getTag();
        this.callback.onTagClicked(code);
    }
}
