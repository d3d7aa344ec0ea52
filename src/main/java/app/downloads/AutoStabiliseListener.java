/*
 * Stores the auto-stabilise choice as soon as it changes, so savePhoto sees it for the next shot.
 * Turning it on shows an info dialog until the done_auto_stabilise_info flag is set.
 * SetPrefFlagClickListener sets that flag through "don't show again", while OK leaves it unset.
 */
package app.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import app.camera.ui.preview.Preview;

/**
 * Auto-stabilise checkbox: stores preference_auto_stabilise. When checked, until "don't show
 * again" is pressed, an info dialog explains it; the camera controls are disabled while it shows.
 */
public class AutoStabiliseListener implements CompoundButton.OnCheckedChangeListener {
    public final ModeSelectorView host;
    public final MainActivity activity;
    public final Preview preview;

    public AutoStabiliseListener(ModeSelectorView host, MainActivity activity, Preview preview) {
        this.host = host;
        this.activity = activity;
        this.preview = preview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Stored before any dialog, so unchecking also stores false and dismissing the dialog does
        // not undo a check.
        prefs.edit().putBoolean("preference_auto_stabilise", isChecked).apply();
        if (isChecked && !prefs.getBoolean("done_auto_stabilise_info", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.preference_auto_stabilise);
            builder.setMessage(R.string.auto_stabilise_info);
            // OK only dismisses, leaving the flag unset, so the dialog returns on the next check.
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setNegativeButton(R.string.dont_show_again, new SetPrefFlagClickListener(host, activity, "done_auto_stabilise_info"));
            builder.setOnDismissListener(new MainDismissListener(host, activity));
            // Controls are disabled just before the dialog shows; the dismiss listener runs when
            // it closes.
            activity.setControlsEnabled(false);
            builder.show();
        }
    }
}
