/*
 * Drives the video list in the gallery the same way the image tests do. Two videos are written
 * with Gallery.put, newer.mp4 lands on row 0 and older.mp4 on row 1, and each test acts through
 * the VideoListFragment page. Unlike the image tests, a delete here also checks the media scanner
 * broadcast and that the list is given a fresh adapter.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.mywork;
import com.ralrovel.hdcamera.p004UI.vidoplay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/** The VIDEO tab's rows: tap and menu play, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    private File older, newer;
    private mywork activity;
    private VideoListFragment videos;

    @Before
    public void openGallery() throws Exception {
        older = Gallery.put("older.mp4", 1_000_000);
        newer = Gallery.put("newer.mp4", 2_000_000);
        activity = Gallery.open();
        videos = Gallery.page(activity, VideoListFragment.class);
    }

    /**
     * The player must get the absolute path and the row position. A default of -1 makes a missing
     * pos extra fail the check.
     */
    private void assertPlays(File file, int pos) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(vidoplay.class.getName(), started.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), started.getStringExtra("dow_path"));
        assertEquals(pos, started.getIntExtra("pos", -1));
    }

    @Test
    public void tappingARowOrItsPlayItemPlaysThatVideo() {
        // Tapping the thumbnail of row 1 and choosing menu item 1 on row 0 must each start
        // vidoplay at its own file and position.
        Gallery.row(videos.recyclerView, 1).findViewById(R.id.imagea).performClick();
        assertPlays(older, 1);
        Gallery.menu(Gallery.row(videos.recyclerView, 0), 1);
        assertPlays(newer, 0);
    }

    @Test
    public void aLongListShowsEachVideoOnceBesideTheWideSlot() throws Exception {
        for (int i = 0; i < 9; i++) {
            Gallery.put(i + ".mp4", 3_000_000 + i);
        }
        videos.loadVideos();
        List<String> titles = Gallery.titles(videos.recyclerView);
        // 11 videos plus one slot with an empty title at adPosition make 12 rows. With that slot
        // removed, all 11 titles must differ.
        assertEquals(12, titles.size());
        assertEquals("", titles.get(videos.adPosition));
        titles.remove(videos.adPosition);
        assertEquals(11, new HashSet<>(titles).size());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() {
        // Sharing row 1 must send older.mp4 under this file provider authority, which differs from
        // the one the image tab uses.
        Gallery.menu(Gallery.row(videos.recyclerView, 1), 2);
        Uri stream = Gallery.sharedStream(activity);
        assertEquals("content", stream.getScheme());
        assertEquals("com.ralrovel.hdcamera.fileProvider", stream.getAuthority());
        assertEquals(older.getName(), stream.getLastPathSegment());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndReloads() {
        View row = Gallery.row(videos.recyclerView, 0);
        Gallery.menu(row, 3);
        Gallery.answer(false);
        assertTrue(newer.exists());

        // The old adapter is kept so the test can show that a confirmed delete reloads by
        // installing a new adapter rather than changing the old one.
        Object before = videos.recyclerView.getAdapter();
        Gallery.menu(row, 3);
        Gallery.answer(true);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // the media scanner is told of the file by a file: uri
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(newer), broadcasts.get(broadcasts.size() - 1).getData());
        assertNotSame(before, videos.recyclerView.getAdapter());
        // Only the surviving older.mp4 is left in the list.
        assertEquals(1, videos.recyclerView.getAdapter().getItemCount());
        assertEquals("older.mp4", ((TextView) Gallery.row(videos.recyclerView, 0).findViewById(R.id.title)).getText().toString());
    }
}
