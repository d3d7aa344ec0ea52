/*
 * When its view is clicked, saves a fixed string under a preference key. It then either hands the
 * value to the given callback, or shows a title-and-message notice and reapplies the app's
 * settings.
 */
package app.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.ralrovel.hdcamera.MainActivity;

public class SaveSettingListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SettingsFragment.SettingChangeCallback callback;
    public final String prefKey;
    public final String prefValue;
    public final String title;
    public final String message;
    public final SettingsFragment settings;

    public SaveSettingListener(SettingsFragment settings, MainActivity activity, String prefKey, String prefValue, SettingsFragment.SettingChangeCallback callback, String title, String message) {
        this.settings = settings;
        this.activity = activity;
        this.prefKey = prefKey;
        this.prefValue = prefValue;
        this.callback = callback;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString(prefKey, prefValue);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads through the same SharedPreferences see the new value immediately.
        editor.apply();
        // A callback replaces the default notice and the applySettings call entirely.
        if (callback != null) {
            callback.settingChanged(prefValue);
        } else {
            activity.showMessage(title + ": " + message, false);
            activity.applicationInterface.applySettings();
        }
    }
}
