/*
 * Dialog button handler that cancels the dialog, opens the system app-details screen for this
 * app's own package with request code 101, and then finishes the start activity.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralrovel.hdcamera.p004UI.StartActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public AppSettingsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Goto app settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI built from getPackageName() points the settings screen at this
        // one app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
        activity.finish();
    }
}
