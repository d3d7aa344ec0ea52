/*
 * Owns the device camera for the screen's lifetime: `onResume` opens it and `onPause` stops and
 * releases it. The preview starts only once both the camera and the surface exist, from whichever
 * of `openCamera` and `surfaceCreated` comes second. The `phase` field serialises the shutter: the
 * timer, each photo and the whole burst run in turn, and both `takePicture` and `startVideo`
 * refuse unless the phase is normal. Recording is marked by a non-null `mediaRecorder`. The camera
 * is unlocked for the recorder while it records and locked again in `releaseRecorder`. CameraHost
 * supplies the output files, saves each photo and writes the subtitle file while recording.
 */
package app.camera.ui.preview;

import android.hardware.Camera;
import android.location.Location;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ralrovel.hdcamera.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.camera.ui.CameraHost;

/**
 * The device camera (android.hardware.Camera) behind the camera screen: opened on resume, released
 * on pause; takes photos (timer, burst) and records videos. Flash and focus values are kept in the
 * app's own names: the camera's value with '-' as '_' after "flash_" or "focus_mode_", e.g.
 * flash_auto, flash_torch, focus_mode_auto, focus_mode_continuous_picture.
 */
public class Preview implements SurfaceHolder.Callback {
    /**
     * NORMAL is idle, TIMER waits for a delayed shutter, and TAKING_PHOTO lasts from the first
     * shot to the last burst callback.
     */
    public static final int PHASE_NORMAL = 0;
    public static final int PHASE_TIMER = 1;
    public static final int PHASE_TAKING_PHOTO = 2;

    public final MainActivity activity;
    public final CameraHost host;
    public final SurfaceView surfaceView;
    /**
     * Runs the timer shot and each next burst shot on the main thread; onPause removes all its
     * pending callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Camera camera;
    public boolean hasSurface;
    /**
     * Both lists are null when the camera reports no modes of that kind, so every contains check
     * is guarded.
     */
    public List<String> supportedFocusValues;
    public List<String> supportedFlashValues;
    public String currentFocusValue;
    public String currentFlashValue;
    /**
     * True only when the exposure compensation range has more than one step, i.e. min < max.
     */
    public boolean supportsExpoBracketing;
    /** true while a video is being recorded */
    public boolean isVideo;
    public int phase = PHASE_NORMAL;
    /**
     * Counted down once per picture callback; the burst ends when it reaches 0.
     */
    public int remainingBurst;
    public MediaRecorder mediaRecorder;
    public ParcelFileDescriptor videoDescriptor;
    /**
     * An elapsedRealtime value, so getRecordingTime is not moved by wall-clock changes.
     */
    public long recordingStartTime;
    public boolean recordingPaused;
    public Location location;
    public boolean hasSpeed;

    public Preview(MainActivity activity, ViewGroup parent) {
        this.activity = activity;
        // Read once here, so the activity must create applicationInterface before the Preview, or
        // host stays null.
        this.host = activity.applicationInterface;
        surfaceView = new SurfaceView(activity);
        // The callback keeps hasSurface in step with the surface, which decides where the preview
        // is started.
        surfaceView.getHolder().addCallback(this);
        parent.addView(surfaceView);
    }

    public void onResume() {
        openCamera();
    }

    public void onPause() {
        // Recording is stopped first because the recorder is using the camera that is released
        // below.
        if (isRecording()) {
            stopVideo();
        }
        // Drops a pending timer shot or burst continuation, and the phase reset lets the shutter
        // work again after the next resume.
        handler.removeCallbacksAndMessages(null);
        phase = PHASE_NORMAL;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void openCamera() {
        camera = Camera.open();
        // the screen is held in portrait, the back camera's sensor lies in landscape
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        // The rotation the camera applies to, or records for, the JPEGs it takes, matching the 90°
        // display orientation above.
        parameters.setRotation(90);
        camera.setParameters(parameters);
        // Camera names become app names here, e.g. "continuous-picture" becomes
        // focus_mode_continuous_picture.
        supportedFocusValues = toAppValues("focus_mode_", parameters.getSupportedFocusModes());
        supportedFlashValues = toAppValues("flash_", parameters.getSupportedFlashModes());
        supportsExpoBracketing = parameters.getMinExposureCompensation() < parameters.getMaxExposureCompensation();
        currentFocusValue = toAppValue("focus_mode_", parameters.getFocusMode());
        currentFlashValue = toAppValue("flash_", parameters.getFlashMode());
        // The camera's own current values are read first, then stored preferences override them
        // where the camera supports them.
        applyPreferences();
        // Without a surface yet, surfaceCreated starts the preview later.
        if (hasSurface) {
            startPreview();
        }
    }

    /**
     * Applies the stored flash, focus and photo resolution (preference_resolution, "WIDTHxHEIGHT")
     * to the open camera.
     */
    public void applyPreferences() {
        if (camera == null) {
            return;
        }
        String flash = activity.preferences.getString("preference_flash_value", "");
        // The empty default never matches, and a stored mode this camera lacks is skipped, keeping
        // the camera's own value.
        if (supportedFlashValues != null && supportedFlashValues.contains(flash)) {
            setFlashValue(flash, false);
        }
        String focus = activity.preferences.getString("preference_focus_value", "");
        if (supportedFocusValues != null && supportedFocusValues.contains(focus)) {
            // Applied without storing again and without starting a focus run.
            updateFocus(focus, true, false, false);
        }
        String resolution = activity.preferences.getString("preference_resolution", "");
        // The pattern check lets parseInt run only on digits, e.g. "1920x1080" gives 1920 and
        // 1080.
        if (resolution.matches("\\d+x\\d+")) {
            String[] size = resolution.split("x");
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureSize(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
            camera.setParameters(parameters);
        }
    }

    public void startPreview() {
        try {
            // A failed setPreviewDisplay is only logged; startPreview is still called.
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set even with no camera, so a later openCamera starts the preview.
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public static List<String> toAppValues(String prefix, List<String> cameraValues) {
        // A null camera list stays null rather than becoming empty, which callers treat as "not
        // supported".
        if (cameraValues == null) {
            return null;
        }
        List<String> values = new ArrayList<>();
        for (String value : cameraValues) {
            values.add(toAppValue(prefix, value));
        }
        return values;
    }

    public static String toAppValue(String prefix, String cameraValue) {
        // Every '-' is replaced; a null camera value stays null, as for a camera without flash.
        return cameraValue == null ? null : prefix + cameraValue.replace('-', '_');
    }

    public static String toCameraValue(String prefix, String appValue) {
        // The inverse of toAppValue, e.g. flash_red_eye gives "red-eye". The prefix is dropped by
        // length alone, so appValue must start with it.
        return appValue.substring(prefix.length()).replace('_', '-');
    }

    public String getCurrentFocusValue() {
        return currentFocusValue;
    }

    public String getCurrentFlashValue() {
        return currentFlashValue;
    }

    /**
     * Sets the focus mode; save stores it for the next start, autoFocus then starts a focus run in
     * the modes that need one. quiet is kept for the callers: no message is shown either way.
     */
    public void updateFocus(String focusValue, boolean quiet, boolean save, boolean autoFocus) {
        // The value is kept even with no camera open; applyPreferences sets the camera from the
        // stored value when it opens.
        currentFocusValue = focusValue;
        if (save) {
            activity.preferences.edit().putString("preference_focus_value", focusValue).apply();
        }
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(toCameraValue("focus_mode_", focusValue));
            camera.setParameters(parameters);
            // Only auto and macro focus need an explicit run; the continuous modes focus by
            // themselves.
            if (autoFocus && (focusValue.equals("focus_mode_auto") || focusValue.equals("focus_mode_macro"))) {
                camera.autoFocus(null);
            }
        }
    }

    public void setFlashValue(String flashValue, boolean save) {
        currentFlashValue = flashValue;
        if (save) {
            activity.preferences.edit().putString("preference_flash_value", flashValue).apply();
        }
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(toCameraValue("flash_", flashValue));
            camera.setParameters(parameters);
        }
    }

    /**
     * While recording the flash can only stay off or burn as a torch.
     */
    public static boolean isFlashSupportedInVideo(String flashValue) {
        return flashValue.equals("flash_off") || flashValue.equals("flash_torch");
    }

    /**
     * The shutter: waits preference_timer seconds, then takes preference_burst_mode photos.
     */
    public void takePicture() {
        // Ignored while no camera is open, while a timer or burst is running, or while recording.
        if (camera == null || phase != PHASE_NORMAL || isRecording()) {
            return;
        }
        // With timer "3" and burst "5", the phase becomes TIMER and five photos follow after 3000
        // ms.
        int delay = Integer.parseInt(activity.preferences.getString("preference_timer", "0"));
        remainingBurst = Integer.parseInt(activity.preferences.getString("preference_burst_mode", "1"));
        if (delay > 0) {
            phase = PHASE_TIMER;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    takePictureNow();
                }
            }, delay * 1000L);
        } else {
            takePictureNow();
        }
    }

    public void takePictureNow() {
        // The phase stays TAKING_PHOTO across the whole burst, not just one shot.
        phase = PHASE_TAKING_PHOTO;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The preview has stopped after takePicture, so it is restarted before the next
                // shot.
                host.savePhoto(data);
                camera.startPreview();
                remainingBurst--;
                // With a burst of 3, remainingBurst goes 2, 1, 0, and the third callback sets the
                // phase back to NORMAL.
                if (remainingBurst > 0) {
                    // The next shot is posted rather than started inside the callback, and it is
                    // skipped if onPause has released the camera meanwhile.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Preview.this.camera != null) {
                                takePictureNow();
                            }
                        }
                    });
                } else {
                    phase = PHASE_NORMAL;
                }
            }
        });
    }

    public void toggleVideo() {
        if (isRecording()) {
            stopVideo();
        } else {
            startVideo();
        }
    }

    /**
     * Records to a new .mp4 in the save folder, through a descriptor the app opens itself.
     */
    public void startVideo() {
        if (camera == null || phase != PHASE_NORMAL) {
            return;
        }
        // The URI is built from the same name in the same save folder, so it points at videoFile.
        host.videoFile = host.storageUtils.createOutputFile("VID_", ".mp4");
        host.videoUri = host.storageUtils.createUri(host.videoFile.getName(), "video/mp4");
        try {
            videoDescriptor = activity.getContentResolver().openFileDescriptor(host.videoUri, "rw");
            // The camera must be unlocked before setCamera hands it to the recorder;
            // releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder requires this order: sources, output format, encoders, output file,
            // prepare, start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(videoDescriptor.getFileDescriptor());
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            activity.showMessage("Failed to record video", false);
            return;
        }
        isVideo = true;
        recordingPaused = false;
        recordingStartTime = SystemClock.elapsedRealtime();
        host.startSubtitles();
        activity.onRecordingChanged(true);
    }

    public void stopVideo() {
        // stop is called unchecked, so callers first test isRecording, as toggleVideo and onPause
        // do.
        mediaRecorder.stop();
        releaseRecorder();
        host.stopSubtitles();
        isVideo = false;
        activity.onRecordingChanged(false);
    }

    public void releaseRecorder() {
        // The camera is locked again only when a recorder existed, which matches the unlock that
        // came just before the recorder was made.
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
        if (videoDescriptor != null) {
            try {
                videoDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            videoDescriptor = null;
        }
    }

    public boolean isRecording() {
        // The recording state comes from the recorder object, not from isVideo.
        return mediaRecorder != null;
    }

    public long getRecordingTime() {
        return isRecording() ? SystemClock.elapsedRealtime() - recordingStartTime : 0L;
    }

    public boolean isRecordingPaused() {
        return recordingPaused;
    }

    public void setLocation(Location location) {
        this.location = location;
        // hasSpeed is false for a null location, so it guards getSpeed.
        hasSpeed = location != null && location.hasSpeed();
    }

    /** Speed of the last location in metres per second. */
    public double getSpeed() {
        // Requires a non-null location; callers check hasSpeed first.
        return location.getSpeed();
    }
}
