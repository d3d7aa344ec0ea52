/*
 * On click, stores a fixed key/value pair in the default SharedPreferences. It then hands the
 * value to a ValueCallback, or, when no callback was given, shows a title: message notice and
 * refreshes the settings menu.
 */
package app.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.ralrovel.hdcamera.MainActivity;

public class PreferenceCallbackClickListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public final MainActivity activity;
    public final String key;
    public final String value;
    public final SettingsFragment.ValueCallback callback;
    public final String title;
    public final String message;

    public PreferenceCallbackClickListener(SettingsFragment owner, MainActivity activity,
                                    String key, String value, SettingsFragment.ValueCallback callback,
                                    String title, String message) {
        this.owner = owner;
        this.activity = activity;
        this.key = key;
        this.value = value;
        this.callback = callback;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = pref.edit();
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // callback already sees the new value.
        edit.putString(key, value);
        edit.apply();
        // When a callback is present, it replaces both the message and the menu refresh.
        if (callback != null) {
            callback.onValueSelected(value);
        } else {
            activity.showMessage(title + ": " + message, false);
            activity.mainUI.refreshSettingsMenu();
        }
    }
}
