/*
 * Drives MainActivity's popup under Robolectric against a shadow camera whose flash and focus
 * modes are set before the activity starts. Each test checks that a control changes the preview,
 * the camera parameters, the stored preferences or the popup button's icon. The popup lives in
 * popup_container, and a click on a flash, focus or resolution choice either empties that
 * container or stores the value. The static tree helpers findAll, find and findText are also
 * imported by FolderChooserFragmentTest.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The camera screen's popup, opened with its button: flash, focus, auto-stabilise, the timer,
 * burst and grid rows and the resolution list.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPopupTest {
    private MainActivity activity;
    private ViewGroup container;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The supported modes are set on the shadow camera's parameters before setupActivity, and
        // the camera is released first so the activity can open it and see them.
        Camera camera = Camera.open();
        shadowOf(camera.getParameters()).setSupportedFlashModes("auto", "on", "off", "torch");
        shadowOf(camera.getParameters()).setSupportedFocusModes("auto", "macro", "continuous-picture", "continuous-video");
        camera.release();
        activity = Robolectric.setupActivity(MainActivity.class);
        container = activity.findViewById(R.id.popup_container);
    }

    /**
     * Clicking the button adds the popup as the container's only child; a flash or focus choice
     * brings the count back to 0.
     */
    private void openPopup() {
        activity.findViewById(R.id.popup_button).performClick();
        assertEquals(1, container.getChildCount());
    }

    /**
     * Depth-first search that adds the view itself when it matches and does not look inside a
     * match; only non-matching ViewGroups are descended into.
     */
    static <T extends View> List<T> findAll(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Throws IndexOutOfBoundsException when nothing matches, since get(0) is then taken from
        // an empty list.
        return findAll(view, type, new ArrayList<T>()).get(0);
    }

    /**
     * Matches the whole text exactly and returns the first hit in depth-first order, or null if
     * none matches.
     */
    static TextView findText(View view, String text) {
        for (TextView textView : findAll(view, TextView.class, new ArrayList<TextView>())) {
            if (textView.getText().toString().equals(text)) {
                return textView;
            }
        }
        return null;
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable; the assertSame checks need
     * getIconBitmap to return the very Bitmap object the button holds.
     */
    private Object flashIcon() {
        Button popupButton = activity.findViewById(R.id.popup_button);
        return ((BitmapDrawable) popupButton.getCompoundDrawables()[1]).getBitmap();
    }

    @Test
    public void flashButtonSetsTheFlashAndItsIcon() {
        assertSame(activity.getIconBitmap(R.drawable.flash_auto), flashIcon());
        openPopup();
        // Four flash buttons, one each for auto, on, off and torch as set in setUp; each key is
        // TEST_FLASH_ followed by the app's value name.
        assertEquals(4, activity.mainUI.testUIButtons.keySet().stream().filter(key -> key.startsWith("TEST_FLASH_")).count());
        // the current value is the one drawn at full strength
        assertEquals(1.0f, activity.mainUI.testUIButtons.get("TEST_FLASH_flash_auto").getAlpha(), 0);
        // Values that are not selected are drawn at 0.4 alpha.
        assertEquals(0.4f, activity.mainUI.testUIButtons.get("TEST_FLASH_flash_on").getAlpha(), 0);

        activity.mainUI.testUIButtons.get("TEST_FLASH_flash_on").performClick();

        // The app's value flash_on maps to the camera flash mode on; the button icon follows, and
        // the popup closes.
        assertEquals("flash_on", activity.preview.getCurrentFlashValue());
        assertEquals("on", activity.preview.camera.getParameters().getFlashMode());
        assertSame(activity.getIconBitmap(R.drawable.flash_on), flashIcon());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void videoModeOffersOnlyTheVideoFlashValues() {
        // Recording puts the popup into video mode, where only off and torch are offered and, as
        // the exact key set shows, focus adds no buttons at all.
        activity.findViewById(R.id.take_video).performClick();
        assertTrue(activity.preview.isRecording());
        openPopup();

        assertEquals(new HashSet<>(Arrays.asList("TEST_FLASH_flash_off", "TEST_FLASH_flash_torch")), activity.mainUI.testUIButtons.keySet());
    }

    @Test
    public void focusButtonSetsTheFocus() {
        openPopup();
        // continuous-video is supported by the camera but not offered in photo mode, which the
        // Photo mode: label marks.
        assertFalse(activity.mainUI.testUIButtons.containsKey("TEST_FOCUS_focus_mode_continuous_video"));
        assertNotNull(findText(container, "Photo mode:"));
        assertEquals("focus_mode_auto", activity.preview.getCurrentFocusValue());
        assertEquals(1.0f, activity.mainUI.testUIButtons.get("TEST_FOCUS_focus_mode_auto").getAlpha(), 0);
        assertEquals(0.4f, activity.mainUI.testUIButtons.get("TEST_FOCUS_focus_mode_macro").getAlpha(), 0);

        activity.mainUI.testUIButtons.get("TEST_FOCUS_focus_mode_macro").performClick();

        assertEquals("focus_mode_macro", activity.preview.getCurrentFocusValue());
        assertEquals("macro", activity.preview.camera.getParameters().getFocusMode());
        // The choice is stored as preference_focus_value as well as applied to the camera.
        assertEquals("focus_mode_macro", activity.preferences.getString("preference_focus_value", null));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void modesTheAppHasNoButtonForAreLeftOut() {
        // The preview is paused while the supported lists are replaced and resumed afterwards, so
        // it picks up the new lists.
        activity.preview.onPause();
        Camera camera = Camera.open();
        shadowOf(camera.getParameters()).setSupportedFocusModes("manual", "auto", "macro");
        shadowOf(camera.getParameters()).setSupportedFlashModes("off", "manual", "on");
        camera.release();
        activity.preview.onResume();
        openPopup();

        // manual, unknown to the app for both settings, gets no button, while the known values
        // keep theirs.
        assertEquals(new HashSet<>(Arrays.asList("TEST_FLASH_flash_off", "TEST_FLASH_flash_on",
                "TEST_FOCUS_focus_mode_auto", "TEST_FOCUS_focus_mode_macro")), activity.mainUI.testUIButtons.keySet());
        activity.mainUI.testUIButtons.get("TEST_FLASH_flash_off").performClick();
        assertEquals("flash_off", activity.preview.getCurrentFlashValue());
    }

    @Test
    public void autoStabiliseIsStoredAndItsDialogShownUntilDontShowAgain() {
        // An accelerometer is registered before the popup opens; find takes the popup's first
        // CheckBox, which is the auto-stabilise one.
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openPopup();
        CheckBox checkBox = find(container, CheckBox.class);

        checkBox.performClick();
        assertTrue(activity.preferences.getBoolean("preference_auto_stabilise", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the info dialog shows, the photo button stays disabled.
        assertFalse(activity.photoButton.isEnabled());

        // The negative button stores done_auto_stabilise_info, and after the looper runs it closes
        // the dialog and enables the photo button again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.photoButton.isEnabled());
        assertTrue(activity.preferences.getBoolean("done_auto_stabilise_info", false));

        checkBox.performClick();
        assertFalse(activity.preferences.getBoolean("preference_auto_stabilise", true));
        checkBox.performClick();
        assertTrue(activity.preferences.getBoolean("preference_auto_stabilise", false));
        // Turning the option off and on again shows no second dialog: only one dialog was ever
        // shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Each OptionPicker row holds the left arrow, the label and the right arrow at children 0, 1
     * and 2.
     */
    private static String text(OptionPicker row) {
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    @Test
    public void rowsStepStopOrWrapAndStoreTheirValues() {
        // Burst is preset to 10, so that row starts at its last value.
        activity.preferences.edit().putString("preference_burst_mode", "10").apply();
        openPopup();
        List<OptionPicker> rows = findAll(container, OptionPicker.class, new ArrayList<OptionPicker>());
        // The rows are found in layout order: timer, burst, grid.
        OptionPicker timer = rows.get(0);
        OptionPicker burst = rows.get(1);
        OptionPicker grid = rows.get(2);

        assertEquals("Timer: Off", text(timer));
        // At the first value the left arrow is hidden, and stepping right shows it again.
        assertEquals(View.INVISIBLE, timer.getChildAt(0).getVisibility());
        timer.getChildAt(2).performClick();
        assertEquals("Timer: 2 s", text(timer));
        assertEquals(View.VISIBLE, timer.getChildAt(0).getVisibility());
        assertEquals("2", activity.preferences.getString("preference_timer", null));
        // The row stores both the value, 2, and its index in the list, 1, the index under its own
        // key, Timer_pos.
        assertEquals("1", activity.preferences.getString("Timer_pos", null));

        assertEquals("Burst mode: 10", text(burst));
        // At 10 the right arrow is hidden and clicking it changes nothing, so the burst row stops
        // at its end.
        assertEquals(View.INVISIBLE, burst.getChildAt(2).getVisibility());
        burst.getChildAt(2).performClick();
        assertEquals("Burst mode: 10", text(burst));
        burst.getChildAt(0).performClick();
        assertEquals("Burst mode: 5", text(burst));
        assertEquals("5", activity.preferences.getString("preference_burst_mode", null));
        // Stepping back from 10 gives 5 at index 3, so 10 sits at index 4.
        assertEquals("3", activity.preferences.getString("Repeat_pos", null));

        shadowOf(activity.applicationInterface.overlay).clearWasInvalidated();
        // Grid wraps instead of stopping: left gives Crosshair, and right from Crosshair gives
        // None with the left arrow still visible.
        grid.getChildAt(0).performClick();
        assertEquals("Grid: Crosshair", text(grid));
        assertEquals("preference_grid_crosshair", activity.preferences.getString("preference_grid", null));
        // The grid row also invalidates the overlay so that the new grid gets drawn.
        assertTrue(shadowOf(activity.applicationInterface.overlay).wasInvalidated());
        grid.getChildAt(2).performClick();
        assertEquals("Grid: None", text(grid));
        assertEquals(View.VISIBLE, grid.getChildAt(0).getVisibility());
    }

    @Test
    public void resolutionChoiceIsStoredReportedAndApplied() {
        openPopup();
        RadioGroup group = find(container, RadioGroup.class);
        // One radio button for each picture size the shadow camera offers, three here.
        assertEquals(3, group.getChildCount());

        // Clicking the second entry stores it as WIDTHxHEIGHT, shows a toast and sets the camera's
        // picture size.
        group.getChildAt(1).performClick();

        assertEquals("640x480", activity.preferences.getString("preference_resolution", null));
        assertEquals("Resolution: 640x480", ShadowToast.getTextOfLatestToast());
        Camera.Size size = activity.preview.camera.getParameters().getPictureSize();
        assertEquals(640, size.width);
        assertEquals(480, size.height);
    }

    @Test
    public void reopenedResolutionListScrollsToTheStoredChoice() {
        // Builds 30 sizes, from 100x100 to 390x100 in steps of 10; the stored 390x100 is the last,
        // at index 29.
        StringBuilder sizes = new StringBuilder("100x100");
        for (int i = 1; i < 30; i++) {
            sizes.append(",").append(100 + i * 10).append("x100");
        }
        activity.preview.camera.getParameters().set("picture-size-values", sizes.toString());
        activity.preferences.edit().putString("preference_resolution", "390x100").apply();
        openPopup();
        shadowOf(Looper.getMainLooper()).idle();

        RadioGroup group = find(container, RadioGroup.class);
        // The checked id equals the list index, 29, and once the main looper idles, the enclosing
        // ScrollView has scrolled away from the top.
        assertEquals(29, group.getCheckedRadioButtonId());
        assertTrue(((ScrollView) group.getParent()).getScrollY() > 0);
    }
}
