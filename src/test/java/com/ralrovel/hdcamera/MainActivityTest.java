/*
 * Runs MainActivity against Robolectric's shadows with external storage marked mounted, and checks
 * what the camera leaves behind. The tests cover the saved JPEG and its thumbnail, levelling by
 * the accelerometer when auto-stabilise is on, timer and burst timing on the main looper's clock,
 * the video with its subtitle track of time and place, and the ad placeholder. Files are found by
 * extension, and the JpegCamera shadow feeds a fixed JPEG where the exact bytes matter.
 */
package com.ralrovel.hdcamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.camera.ui.preview.Preview;
import app.downloads.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private File folder;

    @Before
    public void setUp() {
        // Set before the activity is created, so the activity already sees external storage as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.setupActivity(MainActivity.class);
        folder = new File(Environment.getExternalStorageDirectory() + AppConfig.dcimPath);
    }

    private File[] saved(File dir, String extension) {
        // listFiles returns null when the folder is missing, so an empty array lets a test assert
        // a count of 0 instead of failing on null.
        File[] files = dir.listFiles((d, name) -> name.endsWith(extension));
        return files == null ? new File[0] : files;
    }

    @Test
    public void photoLandsInTheFolderAndShowsItsThumbnail() {
        activity.findViewById(R.id.take_photo).performClick();
        // Idling runs the work the click posted to the main looper; after that the file and
        // thumbnail must exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, saved(folder, ".jpg").length);
        ImageView thumbnail = activity.findViewById(R.id.thumbnail);
        assertNotNull(thumbnail.getDrawable());
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
    }

    /** A camera whose shutter hands over the given JPEG, as a device's camera does. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Kept static because Robolectric creates the shadow instances itself; a test sets it
         * before pressing the shutter.
         */
        static byte[] jpeg;
        @RealObject
        Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // The JPEG callback runs at once, inside the click, and the shutter and raw callbacks
            // are never called.
            jpegCallback.onPictureTaken(jpeg, camera);
        }
    }

    @Test
    @Config(shadows = JpegCamera.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoStabiliseLevelsThePhotoByTheTiltAndOffKeepsTheCamerasBytes() throws Exception {
        // The scene is blue with its left half, x 0 to 31, painted red, so a quarter turn moves
        // the split from vertical to horizontal.
        Bitmap scene = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        new Canvas(scene).drawColor(Color.BLUE);
        Canvas left = new Canvas(scene);
        left.clipRect(0, 0, 32, 64);
        left.drawColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        JpegCamera.jpeg = jpeg.toByteArray();

        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before a new activity is set up, because the activity from setUp was
        // created before any accelerometer existed.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        MainActivity camera = Robolectric.setupActivity(MainActivity.class);
        // held in landscape, its top turned to the right: gravity pulls along the screen's x axis
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-9.81f, 0f, 0f}).build());

        // With auto-stabilise on, the centre column must be red at y 8 and blue at y 56, which
        // shows the tilt turned the left half upward.
        camera.preferences.edit().putBoolean("preference_auto_stabilise", true).apply();
        camera.findViewById(R.id.take_photo).performClick();
        File[] photos = saved(folder, ".jpg");
        Bitmap level = BitmapFactory.decodeFile(photos[0].getPath());
        assertEquals(Color.RED, nearest(level.getPixel(32, 8)));
        assertEquals(Color.BLUE, nearest(level.getPixel(32, 56)));

        camera.preferences.edit().putBoolean("preference_auto_stabilise", false).apply();
        photos[0].delete();
        camera.findViewById(R.id.take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(JpegCamera.jpeg, Files.readAllBytes(saved(folder, ".jpg")[0].toPath()));

        // on, a frame that doesn't decode is saved as it comes
        camera.preferences.edit().putBoolean("preference_auto_stabilise", true).apply();
        saved(folder, ".jpg")[0].delete();
        JpegCamera.jpeg = new byte[0];
        camera.findViewById(R.id.take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved(folder, ".jpg")[0].length());
    }

    /**
     * JPEG compression shifts exact colours, so a pixel is classed by whichever of its red and
     * blue channels is larger. For example, a decoded red of 250 with a blue of 5 counts as red.
     */
    private static int nearest(int pixel) {
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }

    @Test
    public void timerDelaysTheShotAndBurstRepeatsItInTheChosenFolder() throws Exception {
        File chosen = Files.createTempDirectory("chosen").toFile();
        // A 3-second timer, a burst of 3 and a chosen folder. Any shot found in the default folder
        // would mean the save location was ignored.
        activity.preferences.edit().putString("preference_timer", "3").putString("preference_burst_mode", "3")
                .putString("preference_save_location", chosen.getAbsolutePath()).apply();

        activity.findViewById(R.id.take_photo).performClick();
        // At 2900 ms of looper time the timer is still running and no shot exists. 200 ms more,
        // passing 3000 ms, must finish all three shots and return the preview to normal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, saved(chosen, ".jpg").length);
        assertEquals(Preview.PHASE_TIMER, activity.preview.phase);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, saved(chosen, ".jpg").length);
        assertEquals(0, saved(folder, ".jpg").length);
        assertEquals(Preview.PHASE_NORMAL, activity.preview.phase);
    }

    @Test
    public void recordingLeavesAnMp4AndAnSrtWrittenEverySecond() throws Exception {
        // Grants location and sets a last known GPS fix so the subtitles carry a position; a speed
        // of 10 m/s must appear as 36.0 km/h.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5);
        location.setLongitude(-0.12);
        location.setSpeed(10f);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        activity.findViewById(R.id.take_video).performClick();
        assertTrue(activity.preview.isRecording());
        File video = activity.applicationInterface.videoFile;
        File srt = new File(video.getPath().replace(".mp4", ".srt"));
        // Waits in real time, up to 50 times 100 ms, because the subtitles are written as time
        // passes rather than by idling the looper. The loop stops once the second entry has begun.
        for (int i = 0; i < 50 && !(srt.exists() && new String(Files.readAllBytes(srt.toPath())).contains("\n2\n")); i++) {
            Thread.sleep(100);
        }
        activity.findViewById(R.id.take_video).performClick();
        assertFalse(activity.preview.isRecording());

        String text = new String(Files.readAllBytes(srt.toPath()));
        // Waiting 1.2 s, longer than one write period, and finding the file unchanged shows that
        // stopping ended the writes.
        Thread.sleep(1200);
        assertEquals("timer cancelled on stop", text, new String(Files.readAllBytes(srt.toPath())));
        assertTrue(video.getName().endsWith(".mp4") && video.exists());
        assertEquals(video.getParentFile(), folder);
        // Entries are separated by a blank line. Each holds its number, a time range, a date and
        // time, then latitude and longitude to five places and the speed.
        String[] entries = text.split("\n\n");
        assertTrue(entries.length >= 2);
        String line = "\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\n51\\.50000, -0\\.12000, 36\\.0 km/h";
        assertTrue(entries[0], entries[0].matches("1\n00:00:00,000 --> \\d\\d:\\d\\d:\\d\\d,\\d{3}\n" + line));
        assertTrue(entries[1], entries[1].matches("2\n\\d\\d:\\d\\d:\\d\\d,\\d{3} --> \\d\\d:\\d\\d:\\d\\d,\\d{3}\n" + line));
    }

    @Test
    public void unfilledAdShowsThePlaceholder() {
        // When no ad fills, the placeholder must be shown and the ad container hidden.
        assertEquals(View.VISIBLE, activity.adPlaceholder.getVisibility());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
    }
}
