/*
 * Owns the camera screen's life cycle and wires its parts together. onCreate finds the views,
 * builds CameraHost, Preview and MainUI and hooks up the shutter buttons. onResume and onPause
 * start and stop the preview and the accelerometer listener as a pair. The supports* checks tell
 * callers which capture modes this device and the open camera allow, and other classes reach the
 * activity through the static instance and its public fields such as preferences and
 * applicationInterface.
 */
package com.ralrovel.hdcamera;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.HashMap;
import java.util.Map;

import app.camera.ui.AdFailureListener;
import app.camera.ui.CameraHost;
import app.camera.ui.DismissAndFinishListener;
import app.camera.ui.DismissListener;
import app.camera.ui.MainUI;
import app.camera.ui.RateUsClickListener;
import app.camera.ui.SubtitleFormatter;
import app.camera.ui.preview.Preview;
import app.downloads.AppConfig;

/**
 * The camera screen: preview with its grid overlay, photo and video buttons, the last-shot
 * thumbnail, an ad area with its fallback, and the rate/exit dialog on back. While resumed it keeps
 * the last accelerometer reading, for auto-stabilise.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Set to the newest activity in onCreate and never cleared here.
     */
    public static MainActivity instance;
    public Preview preview;
    public MainUI mainUI;
    public CameraHost applicationInterface;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public int ratingCount;
    public FrameLayout adPlaceholder;
    public FrameLayout adContainer;
    public SubtitleFormatter subtitleFormatter;
    public FrameLayout cameraRoot;
    public LinearLayout controls;
    public ImageView thumbnail;
    public Button photoButton;
    public Button videoButton;
    /**
     * Cache for getIconBitmap, keyed by drawable resource id.
     */
    public final Map<Integer, Bitmap> iconBitmaps = new HashMap<>();
    /** The last accelerometer reading (x, y, z in the device's axes). */
    public final float[] gravity = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, so it is already set when the constructors below run.
        instance = this;
        setContentView(R.layout.activity_main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        subtitleFormatter = new SubtitleFormatter();
        applicationInterface = new CameraHost(this);
        applicationInterface.overlay = findViewById(R.id.overlay);
        cameraRoot = findViewById(R.id.camera_root);
        controls = findViewById(R.id.controls);
        thumbnail = findViewById(R.id.thumbnail);
        photoButton = findViewById(R.id.take_photo);
        videoButton = findViewById(R.id.take_video);
        adContainer = findViewById(R.id.ad_container);
        adPlaceholder = findViewById(R.id.ad_placeholder);
        preview = new Preview(this, findViewById(R.id.preview_container));
        mainUI = new MainUI(this);

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video button only toggles; its label is updated separately through
                // onRecordingChanged.
                preview.takePicture();
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview.toggleVideo();
            }
        });
        // Requested last, after adContainer is found, since the ad callback writes into it.
        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.onResume();
        mainUI.updateFlashIcon();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registered on every resume and removed in onPause, so readings only arrive while the
        // screen is in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        preview.onPause();
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Copies x, y and z into the same array instead of keeping event.values, so readers always
        // see the latest values in a stable array; a phone lying flat reads about 0, 0, 9.8.
        System.arraycopy(event.values, 0, gravity, 0, 3);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never closes the screen by itself; leaving
        // goes through the dialog's Exit.
        showRateDialog();
    }

    /**
     * The rate/exit dialog: Submit rates, Exit leaves the camera, Cancel stays.
     */
    public void showRateDialog() {
        // A new dialog is built on each back press.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate_us);
        dialog.findViewById(R.id.btn_rate_submit).setOnClickListener(new RateUsClickListener(this, dialog));
        dialog.findViewById(R.id.btn_rate_exit).setOnClickListener(new DismissAndFinishListener(this, dialog));
        dialog.findViewById(R.id.btn_rate_cancel).setOnClickListener(new DismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Native ad in adContainer; when it fails, AdFailureListener shows adPlaceholder instead.
     */
    public void loadAd() {
        AdLoader adLoader = new AdLoader.Builder(this, AppConfig.nativeAdUnit).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad view is built in code and shows only the headline.
                UnifiedNativeAdView adView = new UnifiedNativeAdView(MainActivity.this);
                TextView headline = new TextView(MainActivity.this);
                headline.setText(unifiedNativeAd.getHeadline());
                adView.addView(headline);
                adView.setHeadlineView(headline);
                adView.setNativeAd(unifiedNativeAd);
                // Replaces any ad shown before, so repeated loads do not stack.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        }).withAdListener(new AdFailureListener(this, adContainer)).build();
        // The request runs asynchronously; one of the two listeners above answers later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void onRecordingChanged(boolean recording) {
        videoButton.setText(recording ? R.string.stop_video : R.string.take_video);
    }

    /** DRO is done on the saved image: any open camera can. */
    public boolean supportsDRO() {
        // Needs only an open camera; null means none is open.
        return preview.camera != null;
    }

    /** HDR merges shots at several exposures. */
    public boolean supportsHDR() {
        return preview.supportsExpoBracketing;
    }

    /** Fast burst holds many full-size shots in memory. */
    public boolean supportsFastBurst() {
        // getLargeMemoryClass() is in megabytes, so a device reporting 256 fails this check and
        // one reporting 512 passes.
        return preview.camera != null && getLargeMemoryClass() >= 512;
    }

    /** Noise reduction merges several full-size shots in memory. */
    public boolean supportsNoiseReduction() {
        // Same memory rule as fast burst.
        return preview.camera != null && getLargeMemoryClass() >= 512;
    }

    public int getLargeMemoryClass() {
        return ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getLargeMemoryClass();
    }

    /** Auto-stabilise levels the photo by the accelerometer. */
    public boolean supportsAutoStabilise() {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // A device with no accelerometer makes this false, and gravity then never receives a
        // reading.
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public void showMessage(String message, boolean longDuration) {
        Toast.makeText(this, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void refreshOverlay() {
        applicationInterface.overlay.refresh();
    }

    /**
     * After a popup dialog closes, its settings take effect.
     */
    public void afterDialogDismissed() {
        applicationInterface.applySettings();
    }

    public void setControlsEnabled(boolean enabled) {
        // Photo, video and thumbnail are switched together so none can be tapped while the others
        // are off.
        photoButton.setEnabled(enabled);
        videoButton.setEnabled(enabled);
        thumbnail.setEnabled(enabled);
    }

    /**
     * The bitmap of an icon drawable, decoded once and kept.
     */
    public Bitmap getIconBitmap(int resId) {
        Bitmap bitmap = iconBitmaps.get(resId);
        // A miss decodes and stores the bitmap; a resource that decodes to null is stored as null
        // and so decoded again on each call.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
            iconBitmaps.put(resId, bitmap);
        }
        return bitmap;
    }
}
