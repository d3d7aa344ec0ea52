/*
 * Drives the mywork screen over files made with Gallery.put and opened through Gallery.open,
 * checking its two tabs, the fragment on each page and what each grid lists. Video files go to
 * VideoListFragment's grid and images to VideoFragment's. Other files are left out, and each list
 * is ordered by the number given to Gallery.put, largest first.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.hdcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.downloads.Gallery;
import app.downloads.VideoFragment;
import app.downloads.VideoListFragment;

@RunWith(RobolectricTestRunner.class)
public class MyworkTest {

    /**
     * Reads the title text of the row at a position, using the row view that Gallery.row supplies.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) Gallery.row(list, position).findViewById(R.id.title)).getText().toString();
    }

    private static String tab(mywork activity, int index) {
        return ((TextView) activity.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tabtxt)).getText().toString();
    }

    @Test
    public void showsVideosAndImagesNewestFirstOnTheirTabs() throws Exception {
        Gallery.put("old.mp4", 1_000_000);
        Gallery.put("new.mp4", 3_000_000);
        Gallery.put("old.jpg", 2_000_000);
        Gallery.put("new.png", 4_000_000);
        // notes.txt has the largest value but is neither a video nor an image, so neither grid
        // counts it and each holds two.
        Gallery.put("notes.txt", 5_000_000);
        mywork activity = Gallery.open();

        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("VIDEO", tab(activity, 0));
        assertEquals("IMAGE", tab(activity, 1));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        assertTrue(pages.getItem(0) instanceof VideoListFragment);
        assertTrue(pages.getItem(1) instanceof VideoFragment);

        RecyclerView videos = Gallery.page(activity, VideoListFragment.class).recyclerView;
        assertEquals(2, videos.getAdapter().getItemCount());
        // 3_000_000 beats 1_000_000, so new.mp4 comes first. Images likewise put new.png
        // (4_000_000) before old.jpg (2_000_000).
        assertEquals("new.mp4", title(videos, 0));
        assertEquals("old.mp4", title(videos, 1));
        RecyclerView images = Gallery.page(activity, VideoFragment.class).recyclerView;
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("new.png", title(images, 0));
        assertEquals("old.jpg", title(images, 1));
    }

    @Test
    public void noSaveFolderGivesEmptyGrids() {
        // Storage reads as mounted but nothing was put, so there is no save folder. Both adapters
        // then report zero items, with no extra slot either.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mywork activity = Gallery.open();
        assertEquals(0, Gallery.page(activity, VideoListFragment.class).recyclerView.getAdapter().getItemCount());
        assertEquals(0, Gallery.page(activity, VideoFragment.class).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void longListsHaveOneFullWidthSlotInTwoColumns() throws Exception {
        // Eleven videos and eleven images are made, and the adapters report 12, one more than the
        // files, for the wide slot.
        for (int i = 0; i < 11; i++) {
            Gallery.put("v" + i + ".mp4", 1_000_000 + i * 1000);
            Gallery.put("p" + i + ".jpg", 1_000_000 + i * 1000);
        }
        mywork activity = Gallery.open();
        VideoListFragment videos = Gallery.page(activity, VideoListFragment.class);
        VideoFragment images = Gallery.page(activity, VideoFragment.class);
        assertSlot(videos.recyclerView, videos.adPosition);
        // The video list places its slot at adPosition. The image list places it at index
        // spanCount, the start of its second row.
        assertSlot(images.recyclerView, images.spanCount);
    }

    /**
     * Row 0 is taken as one column wide. The slot must be twice that and the row after it back to
     * one column, so with two spans the slot fills a whole line.
     */
    private static void assertSlot(RecyclerView list, int slot) {
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        int width = Gallery.row(list, 0).getWidth();
        assertEquals(2 * width, Gallery.row(list, slot).getWidth());
        assertEquals(width, Gallery.row(list, slot + 1).getWidth());
    }
}
