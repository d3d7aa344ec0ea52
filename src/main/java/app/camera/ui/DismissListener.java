/*
 * Click handler that dismisses the dialog and leaves the activity running, unlike the variant that
 * also finishes the activity.
 */
package app.camera.ui;

import android.app.Dialog;
import android.view.View;

import com.ralrovel.hdcamera.MainActivity;

public class DismissListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
