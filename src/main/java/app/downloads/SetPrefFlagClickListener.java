/*
 * Dialog button handler that stores true under the given key in the app's default shared
 * preferences, so the flag persists across launches.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralrovel.hdcamera.MainActivity;

public class SetPrefFlagClickListener implements DialogInterface.OnClickListener {
    public final ModeSelectorView host;
    public final MainActivity activity;
    public final String prefKey;

    public SetPrefFlagClickListener(ModeSelectorView host, MainActivity activity, String prefKey) {
        this.host = host;
        this.activity = activity;
        this.prefKey = prefKey;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        final SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(prefKey, true);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // later reads see true straight away.
        editor.apply();
    }
}
