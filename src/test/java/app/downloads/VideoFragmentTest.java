/*
 * Drives the image list in the gallery. Setup writes two images through Gallery.put, opens the
 * gallery activity and takes its VideoFragment page, and each test acts on rows through Gallery's
 * helpers. The second argument to put orders the rows with the larger value first, so row 0 is
 * newer.png and row 1 is older.jpg. Results are read from the intents the activity starts, the
 * files left on disk and the rows the adapter shows.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.Downlode_imageFullImage;
import com.ralrovel.hdcamera.p004UI.mywork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/** The IMAGE tab's rows: tap and Open, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    private File jpg, png;
    private mywork activity;
    private VideoFragment images;

    @Before
    public void openGallery() throws Exception {
        jpg = Gallery.put("older.jpg", 1_000_000);
        png = Gallery.put("newer.png", 2_000_000);
        activity = Gallery.open();
        images = Gallery.page(activity, VideoFragment.class);
    }

    /**
     * The viewer must get the file's absolute path and its row position. A default of -1 makes a
     * missing pos extra fail the check.
     */
    private void assertViews(File file, int pos) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Downlode_imageFullImage.class.getName(), started.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), started.getStringExtra("dow_path"));
        assertEquals(pos, started.getIntExtra("pos", -1));
    }

    @Test
    public void tappingARowOrOpenShowsTheViewerAtThatImage() {
        Gallery.row(images.recyclerView, 1).findViewById(R.id.imagea).performClick();
        assertViews(jpg, 1);
        // Menu item 1 is Open, and it must act like a tap, here giving position 0 for the top row.
        Gallery.menu(Gallery.row(images.recyclerView, 0), 1);
        assertViews(png, 0);
    }

    @Test
    public void aLongListShowsEachImageOnceBesideTheWideSlot() throws Exception {
        for (int i = 0; i < 9; i++) {
            Gallery.put(i + ".jpg", 3_000_000 + i);
        }
        // After the reload there are 11 images plus one slot with an empty title at index
        // spanCount. Removing that slot must leave 11 distinct titles, so no image is shown twice
        // or dropped.
        images.loadVideos();
        List<String> titles = Gallery.titles(images.recyclerView);
        assertEquals(12, titles.size());
        assertEquals("", titles.get(images.spanCount));
        titles.remove(images.spanCount);
        assertEquals(11, new HashSet<>(titles).size());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() {
        // Menu item 2 shares the image. The stream must be a content uri under this file provider
        // authority, not a file: uri.
        Gallery.menu(Gallery.row(images.recyclerView, 0), 2);
        Uri stream = Gallery.sharedStream(activity);
        assertEquals("content", stream.getScheme());
        assertEquals("com.hdcamera.bestfiltercamera.fileProvider", stream.getAuthority());
        assertEquals(png.getName(), stream.getLastPathSegment());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheImageAndReloads() {
        View row = Gallery.row(images.recyclerView, 1);
        // Menu item 3 asks for confirmation first. Declining keeps the file, and the same row view
        // can then open the dialog again.
        Gallery.menu(row, 3);
        Gallery.answer(false);
        assertTrue(jpg.exists());

        Gallery.menu(row, 3);
        Gallery.answer(true);
        assertFalse(jpg.exists());
        assertEquals(1, images.recyclerView.getAdapter().getItemCount());
        assertEquals("newer.png", ((TextView) Gallery.row(images.recyclerView, 0).findViewById(R.id.title)).getText().toString());
    }
}
