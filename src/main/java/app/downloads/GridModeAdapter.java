/*
 * Cycles a shared OptionPicker's selectedIndex through grid preference strings, wrapping at both
 * ends. It saves the chosen string under preference_grid and then refreshes the activity's
 * overlay.
 */
package app.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralrovel.hdcamera.MainActivity;

public class GridModeAdapter extends OptionPicker.OptionItem {
    public final OptionPicker selector;
    public final String[] values;
    public final MainActivity activity;

    public GridModeAdapter(OptionPicker selector, String[] values, MainActivity activity) {
        super(selector, null);
        this.selector = selector;
        this.values = values;
        this.activity = activity;
    }

    @Override
    public int next() {
        // An index of -1 marks no selection, so neither direction moves it or saves anything.
        if (selector.selectedIndex == -1) return -1;
        selector.selectedIndex++;
        // This wraps past the end: with four values, index 3 steps to 4 and becomes 0.
        if (selector.selectedIndex >= values.length) {
            selector.selectedIndex -= values.length;
        }
        saveSelection();
        return selector.selectedIndex;
    }

    @Override
    public int previous() {
        if (selector.selectedIndex == -1) return -1;
        selector.selectedIndex--;
        // This wraps below zero: index 0 steps to -1 and becomes 3 when there are four values.
        if (selector.selectedIndex < 0) {
            selector.selectedIndex += values.length;
        }
        saveSelection();
        return selector.selectedIndex;
    }

    /**
     * Only the grid string is stored, not the index.
     */
    public final void saveSelection() {
        if (selector.selectedIndex != -1) {
            String value = values[selector.selectedIndex];
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("preference_grid", value);
            edit.apply();
            activity.applicationInterface.overlay.refresh();
        }
    }
}
