/*
 * OK handler for a start-screen dialog: it dismisses the dialog and requests permissions through
 * StartActivity only when StartActivity reports them as not granted.
 */
package app.downloads;

import android.content.DialogInterface;

import com.ralrovel.hdcamera.p004UI.StartActivity;

public class StartDialogOkListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public StartDialogOkListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!StartActivity.arePermissionsGranted(activity)) {
            StartActivity.requestPermissions(activity);
        }
    }
}
