/*
 * Click handler that dismisses the dialog first and then finishes the activity, so the dialog is
 * closed before the activity that owns it goes away.
 */
package app.camera.ui;

import android.app.Dialog;
import android.view.View;

import com.ralrovel.hdcamera.MainActivity;

public class DismissAndFinishListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissAndFinishListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
