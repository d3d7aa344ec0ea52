/*
 * Builds and toggles the camera screen's settings popup inside popup_container. The container's
 * child count is the only open or closed state: non-empty means open. `openPopup` builds a new
 * vertical layout each time from the stored preferences and the open camera. It wraps the layout
 * in a translucent ScrollView. `closePopup` empties the container, and `refreshSettingsMenu` does
 * both to pick up new values. `updateFlashIcon` maps the preview's flash value to an icon through
 * the parallel arrays flash_values and flash_icons.
 */
package app.camera.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.downloads.BurstModeAdapter;
import app.downloads.FolderChooserFragment;
import app.downloads.GridModeAdapter;
import app.downloads.ModeSelectorView;
import app.downloads.OptionPicker;
import app.downloads.OptionSelectorView;
import app.downloads.SettingsFragment;
import app.downloads.TimerSelector;

/**
 * The camera screen's popup. The popup button shows the current flash value's icon above its
 * word and opens the popup over the preview: flash buttons, focus buttons and photo mode, the
 * timer, burst and grid rows, the resolution list and the save-folder button.
 */
public class MainUI {
    public final MainActivity activity;
    /** The popup's option buttons by "TEST_FLASH_" or "TEST_FOCUS_" and value. */
    public final Map<String, View> testUIButtons = new HashMap<>();
    public final Button popupButton;
    public final ViewGroup popupContainer;

    public MainUI(MainActivity activity) {
        this.activity = activity;
        popupButton = activity.findViewById(R.id.popup_button);
        popupContainer = activity.findViewById(R.id.popup_container);
        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles: a popup in the container closes it, an empty container opens
                // a new one.
                if (popupContainer.getChildCount() > 0) {
                    closePopup();
                } else {
                    openPopup();
                }
            }
        });
    }

    public void openPopup() {
        // Cleared on each open so that buttons of an earlier, discarded popup are not kept in the
        // map.
        testUIButtons.clear();
        Resources res = activity.getResources();
        LinearLayout popup = new LinearLayout(activity);
        popup.setOrientation(LinearLayout.VERTICAL);
        popup.addView(new OptionSelectorView(activity));
        popup.addView(new ModeSelectorView(activity));

        // Each row pairs a values array (what is stored) with an entries array (what is shown),
        // matched by position; storedIndex picks the row's starting entry from the stored value.
        String[] timerValues = res.getStringArray(R.array.preference_timer_values);
        OptionPicker timer = new OptionPicker(activity);
        timer.setOptions(entries(R.array.preference_timer_entries), res.getString(R.string.preference_timer), storedIndex("preference_timer", timerValues), false, new TimerSelector(timer, timerValues, activity));
        popup.addView(timer);
        String[] burstValues = res.getStringArray(R.array.preference_burst_mode_values);
        OptionPicker burst = new OptionPicker(activity);
        burst.setOptions(entries(R.array.preference_burst_mode_entries), res.getString(R.string.preference_burst_mode), storedIndex("preference_burst_mode", burstValues), false, new BurstModeAdapter(burst, burstValues, activity));
        popup.addView(burst);
        String[] gridValues = res.getStringArray(R.array.preference_grid_values);
        OptionPicker grid = new OptionPicker(activity);
        grid.setOptions(entries(R.array.preference_grid_entries), res.getString(R.string.preference_grid), storedIndex("preference_grid", gridValues), true, new GridModeAdapter(grid, gridValues, activity));
        popup.addView(grid);

        // The resolution row appears only while a camera is open, since the sizes come from its
        // parameters.
        if (activity.preview.camera != null) {
            List<String> sizes = new ArrayList<>();
            for (Camera.Size size : activity.preview.camera.getParameters().getSupportedPictureSizes()) {
                // Sizes are written as WIDTHxHEIGHT, e.g. "4000x3000", the form
                // Preview.applyPreferences parses for preference_resolution; the same list serves
                // as both entries and values.
                sizes.add(size.width + "x" + size.height);
            }
            popup.addView(new SettingsFragment(activity, "preference_resolution", res.getString(R.string.preference_resolution), sizes, sizes));
        }

        Button saveFolder = new Button(activity);
        saveFolder.setText(R.string.save_location);
        saveFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the folder chooser opens, so the chooser is not shown
                // over it.
                closePopup();
                new FolderChooserFragment().show(activity.getSupportFragmentManager(), "FOLDER_FRAGMENT");
            }
        });
        popup.addView(saveFolder);

        ScrollView scrollView = new ScrollView(activity);
        // Alpha 200 of 255 gives a mostly opaque black behind the options, keeping the preview
        // faintly visible.
        scrollView.setBackgroundColor(Color.argb(200, 0, 0, 0));
        scrollView.addView(popup);
        popupContainer.addView(scrollView);
    }

    public void closePopup() {
        popupContainer.removeAllViews();
    }

    /**
     * Rebuilds the popup when it is open, so it shows the stored values.
     */
    public void refreshSettingsMenu() {
        if (popupContainer.getChildCount() > 0) {
            closePopup();
            openPopup();
        }
    }

    /**
     * Shows the current flash value's icon on the popup button, none when the camera has no flash.
     */
    public void updateFlashIcon() {
        Resources res = activity.getResources();
        // The index is -1 when the current flash value is null (a camera with no flash modes) or
        // not in flash_values.
        int index = Arrays.asList(res.getStringArray(R.array.flash_values)).indexOf(activity.preview.getCurrentFlashValue());
        BitmapDrawable icon = null;
        if (index != -1) {
            // flash_icons holds resource names at the same positions as flash_values; each name is
            // resolved to an id at run time.
            icon = new BitmapDrawable(res, activity.getIconBitmap(res.getIdentifier(res.getStringArray(R.array.flash_icons)[index], null, activity.getPackageName())));
        }
        // With a null icon the top drawable is cleared, so a camera without flash shows no icon.
        popupButton.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    private List<String> entries(int arrayId) {
        return Arrays.asList(activity.getResources().getStringArray(arrayId));
    }

    /**
     * The position of the stored value of key in values, 0 when none is stored.
     */
    private int storedIndex(String key, String[] values) {
        // Defaulting to values[0] gives index 0 when nothing is stored. A stored value missing
        // from the array gives indexOf -1, which Math.max turns into 0.
        String value = PreferenceManager.getDefaultSharedPreferences(activity).getString(key, values[0]);
        return Math.max(0, Arrays.asList(values).indexOf(value));
    }
}
