package app.camera.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrovel.hdcamera.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import app.camera.ui.photo.PhotoMode;

/**
 * The application interface of the camera screen: settings, location, where and how photos,
 * videos and their subtitles are saved, and the thumbnail.
 */
public class CameraHost {
    public final MainActivity activity;
    public final StorageUtils storageUtils;
    public GridOverlay overlay;
    public File videoFile;
    public Uri videoUri;
    public Timer subtitleTimer;
    public SubtitleWriterTask subtitleTask;
    public Bitmap lastThumbnail;

    public CameraHost(MainActivity activity) {
        this.activity = activity;
        this.storageUtils = new StorageUtils(activity.preferences);
    }

    /**
     * The stored photo mode (preference_photo_mode, a PhotoMode name), Standard unless set.
     */
    public PhotoMode getPhotoMode() {
        return PhotoMode.valueOf(activity.preferences.getString("preference_photo_mode", PhotoMode.Standard.name()));
    }

    /**
     * The last known location (GPS, else network), also handed to the preview for its speed;
     * null when none is known or location is not permitted.
     */
    public Location getLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        activity.preview.setLocation(location);
        return location;
    }

    /**
     * Applies the stored settings to the camera and redraws the overlay.
     */
    public void applySettings() {
        activity.preview.applyPreferences();
        activity.runOnUiThread(new OverlayRefreshTask(this));
    }

    /**
     * Saves the JPEG as a new .jpg in the save folder and shows its thumbnail; with
     * preference_auto_stabilise on, the photo is levelled first.
     */
    public void savePhoto(byte[] data) {
        if (activity.preferences.getBoolean("preference_auto_stabilise", false)) {
            data = levelPhoto(data);
        }
        File file = storageUtils.createOutputFile("IMG_", ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            activity.showMessage("Failed to save photo", false);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null) {
            activity.runOnUiThread(new BitmapDisplayTask(this, bitmap));
        }
    }

    /**
     * The photo rotated about its centre by the device's tilt from level: the angle between gravity
     * and the portrait screen's vertical axis. Re-encoded as JPEG; bytes that don't decode come back
     * as they are.
     */
    public byte[] levelPhoto(byte[] data) {
        float tilt = (float) Math.toDegrees(Math.atan2(-activity.gravity[0], activity.gravity[1]));
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            return data;
        }
        Bitmap level = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(level);
        canvas.rotate(tilt, photo.getWidth() / 2f, photo.getHeight() / 2f);
        canvas.drawBitmap(photo, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        level.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Shows bitmap as the last-shot thumbnail; visible makes the thumbnail view show.
     */
    public void displayBitmap(Bitmap bitmap, boolean visible) {
        lastThumbnail = bitmap;
        activity.thumbnail.setImageBitmap(bitmap);
        if (visible) {
            activity.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the .srt beside the video: one entry a second with date, time and location.
     */
    public void startSubtitles() {
        subtitleTask = new SubtitleWriterTask(this, "yyyy/MM/dd", "HH:mm:ss", true, true, "%.5f, %.5f", 0);
        subtitleTimer = new Timer();
        subtitleTimer.schedule(subtitleTask, 0L, 1000L);
    }

    public void stopSubtitles() {
        if (subtitleTimer != null) {
            subtitleTimer.cancel();
            subtitleTask.cancel();
            subtitleTimer = null;
            subtitleTask = null;
        }
    }
}
