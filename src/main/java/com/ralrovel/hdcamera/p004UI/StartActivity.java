/*
 * Shows the start screen, where one button opens MainActivity and the other opens mywork, and
 * fills an ad placeholder with a native ad whose success and failure listeners both receive that
 * placeholder. On create it checks the six runtime permissions in PERMISSIONS and requests them as
 * one batch if any is missing. The answer returns in onRequestPermissionsResult, which rechecks
 * all six and, while any is still denied, shows a dialog that cannot be cancelled. Back opens
 * thankyou_activity instead of finishing.
 */
package com.ralrovel.hdcamera.p004UI;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import app.downloads.AdFailureListener;
import app.downloads.AppConfig;
import app.downloads.AppSettingsClickListener;
import app.downloads.StartDialogOkListener;
import app.downloads.UnifiedAdLoadedListener;

/**
 * Start screen: asks for the permissions, opens the camera or the saved work, and shows the exit
 * screen on back.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reacts only to results
     * that carry this code.
     */
    public static final int PERMISSION_REQUEST = 100;
    /**
     * arePermissionsGranted is true only if every entry here is granted, and requestPermissions
     * asks for the whole array at once.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Fallback shown in place of the native ad when it fails to load. */
    public FrameLayout tempBigLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        tempBigLayout = findViewById(R.id.lytTemp);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

        findViewById(R.id.btn_start_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        });
        findViewById(R.id.btn_my_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, mywork.class));
            }
        });

        // Both listeners get this activity and the same placeholder; which one runs depends on
        // whether the native ad load succeeds or fails.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnit);
        builder.forUnifiedNativeAd(new UnifiedAdLoadedListener(this, frameLayout));
        // build() comes after both listeners are set, and the request is a default AdRequest with
        // nothing added.
        builder.withAdListener(new AdFailureListener(this, frameLayout)).build()
                .loadAd(new AdRequest.Builder().build());

        // Requests only when at least one permission is missing, so an install with all six
        // granted sees no system prompt.
        if (!arePermissionsGranted(this)) {
            requestPermissions(this);
        }
    }

    /**
     * Returns false at the first permission not granted and true only after all six pass; for
     * example, camera granted but fine location denied gives false.
     */
    public static boolean arePermissionsGranted(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the live grant state instead of reading grantResults, so the dialog appears
        // whenever any of the six is still denied, whatever this particular result holds.
        if (requestCode == PERMISSION_REQUEST && !arePermissionsGranted(this)) {
            // With setCancelable(false), the two buttons are the only way out of the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new StartDialogOkListener(this))
                    .setNegativeButton(R.string.permission_settings, new AppSettingsClickListener(this))
                    .show();
        }
    }

    /**
     * super is not called, so back never finishes this screen by itself.
     */
    @Override
    public void onBackPressed() {
        // the exit screen decides whether to leave
        startActivity(new Intent(this, thankyou_activity.class));
    }
}
