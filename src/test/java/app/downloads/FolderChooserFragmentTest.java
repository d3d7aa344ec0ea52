/*
 * Opens the save-folder chooser through the popup's Save folder entry, then checks that new
 * folders are created and that a picked folder becomes the photo save location. setUp creates a
 * Trips subfolder under the DCIM start path before the activity starts, so the chooser lists it
 * from the beginning. The helpers come from CameraPopupTest.
 */
package app.downloads;

import static app.downloads.CameraPopupTest.find;
import static app.downloads.CameraPopupTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The save-folder chooser, opened from the camera screen's popup.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderChooserFragmentTest {
    private MainActivity activity;
    private File start;
    private FolderChooserFragment chooser;
    private AlertDialog dialog;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The chooser is expected to start at external storage plus AppConfig.dcimPath.
        start = new File(Environment.getExternalStorageDirectory() + AppConfig.dcimPath);
        new File(start, "Trips").mkdirs();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.popup_button).performClick();
        findText(activity.findViewById(R.id.popup_container), "Save folder").performClick();
        // The fragment is shown asynchronously, so the looper is idled before it is looked up by
        // the FOLDER_FRAGMENT tag.
        shadowOf(Looper.getMainLooper()).idle();
        chooser = (FolderChooserFragment) activity.getSupportFragmentManager().findFragmentByTag("FOLDER_FRAGMENT");
        dialog = (AlertDialog) chooser.getDialog();
    }

    /**
     * Types the name into the name dialog's EditText and confirms; idling the looper lets the list
     * and any toast update.
     */
    private void newFolder(String name) {
        findText(dialog.getWindow().getDecorView(), "New folder").performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(nameDialog.getWindow().getDecorView(), EditText.class).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newFolderIsCreatedUnlessEmptyExistingOrImpossible() throws Exception {
        assertEquals(start, chooser.currentFolder);

        // An empty name is ignored silently: no toast appears and the list keeps its two entries.
        newFolder("");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, chooser.adapter.getCount());

        newFolder("Pets");
        assertTrue(new File(start, "Pets").isDirectory());
        // The new folder exists on disk and Pets is at adapter position 1, with no toast.
        assertEquals(1, chooser.adapter.getPosition("Pets"));
        assertNull(ShadowToast.getTextOfLatestToast());

        newFolder("Pets");
        // A second Pets reports Folder already exists instead of creating anything.
        assertEquals("Folder already exists", ShadowToast.getTextOfLatestToast());

        // notes is a plain file, so notes/sub cannot be made; the failure toast appears and
        // nothing is created.
        new File(start, "notes").createNewFile();
        newFolder("notes/sub");
        assertEquals("Failed to create folder", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(start, "notes/sub").exists());
    }

    @Test
    public void pickedFolderIsWherePhotosGo() {
        File trips = new File(start, "Trips");
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Clicking a row enters that folder, and the positive button then stores its absolute path
        // as preference_save_location.
        list.performItemClick(null, chooser.adapter.getPosition("Trips"), 0);
        assertEquals(trips, chooser.currentFolder);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(trips.getAbsolutePath(), activity.preferences.getString("preference_save_location", null));

        // Taking a photo afterwards writes exactly one .jpg into Trips.
        activity.findViewById(R.id.take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, trips.listFiles((dir, name) -> name.endsWith(".jpg")).length);
    }
}
