package com.ralrovel.hdcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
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
import org.robolectric.shadows.ShadowEnvironment;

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
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.setupActivity(MainActivity.class);
        folder = new File(Environment.getExternalStorageDirectory() + AppConfig.dcimPath);
    }

    private File[] saved(File dir, String extension) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(extension));
        return files == null ? new File[0] : files;
    }

    @Test
    public void photoLandsInTheFolderAndShowsItsThumbnail() {
        activity.findViewById(R.id.take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, saved(folder, ".jpg").length);
        ImageView thumbnail = activity.findViewById(R.id.thumbnail);
        assertNotNull(thumbnail.getDrawable());
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
    }

    @Test
    public void timerDelaysTheShotAndBurstRepeatsItInTheChosenFolder() throws Exception {
        File chosen = Files.createTempDirectory("chosen").toFile();
        activity.preferences.edit().putString("preference_timer", "3").putString("preference_burst_mode", "3")
                .putString("preference_save_location", chosen.getAbsolutePath()).apply();

        activity.findViewById(R.id.take_photo).performClick();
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
        for (int i = 0; i < 50 && !(srt.exists() && new String(Files.readAllBytes(srt.toPath())).contains("\n2\n")); i++) {
            Thread.sleep(100);
        }
        activity.findViewById(R.id.take_video).performClick();
        assertFalse(activity.preview.isRecording());

        String text = new String(Files.readAllBytes(srt.toPath()));
        Thread.sleep(1200);
        assertEquals("timer cancelled on stop", text, new String(Files.readAllBytes(srt.toPath())));
        assertTrue(video.getName().endsWith(".mp4") && video.exists());
        assertEquals(video.getParentFile(), folder);
        String[] entries = text.split("\n\n");
        assertTrue(entries.length >= 2);
        String line = "\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\n51\\.50000, -0\\.12000, 36\\.0 km/h";
        assertTrue(entries[0], entries[0].matches("1\n00:00:00,000 --> \\d\\d:\\d\\d:\\d\\d,\\d{3}\n" + line));
        assertTrue(entries[1], entries[1].matches("2\n\\d\\d:\\d\\d:\\d\\d,\\d{3} --> \\d\\d:\\d\\d:\\d\\d,\\d{3}\n" + line));
    }

    @Test
    public void unfilledAdShowsThePlaceholder() {
        assertEquals(View.VISIBLE, activity.adPlaceholder.getVisibility());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
    }
}
