/*
 * Dismiss handler that first runs the main activity's after-dialog step and then re-enables its
 * controls, in that order, however the dialog was closed.
 */
package app.downloads;

import android.content.DialogInterface;

import com.ralrovel.hdcamera.MainActivity;

public class MainDismissListener implements DialogInterface.OnDismissListener {
    public final ModeSelectorView host;
    public final MainActivity activity;

    public MainDismissListener(ModeSelectorView host, MainActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.afterDialogDismissed();
        activity.setControlsEnabled(true);
    }
}
