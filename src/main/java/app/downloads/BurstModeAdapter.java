/*
 * Steps a shared OptionPicker's selectedIndex through a fixed array of burst-mode strings without
 * wrapping, and saves each new choice to the default SharedPreferences. next and previous move the
 * index, and then saveSelection writes both the chosen string and its position.
 */
package app.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralrovel.hdcamera.MainActivity;

public class BurstModeAdapter extends OptionPicker.OptionItem {
    public final MainActivity activity;
    public final OptionPicker selector;
    public final String[] values;

    public BurstModeAdapter(OptionPicker selector, String[] values, MainActivity activity) {
        super(selector, null);
        this.selector = selector;
        this.values = values;
        this.activity = activity;
    }
    @Override
    public int next() {
        // The index stops at the last entry instead of wrapping: with three values, index 2
        // returns -1 and stays at 2. An index of -1 means nothing is selected, and it is left
        // alone.
        if (selector.selectedIndex == -1 || selector.selectedIndex >= values.length - 1) return -1;
        selector.selectedIndex++;
        saveSelection();
        return selector.selectedIndex;
    }
    @Override
    public int previous() {
        // This mirrors next: index 0 returns -1 rather than wrapping to the end.
        if (selector.selectedIndex == -1 || selector.selectedIndex <= 0) return -1;
            selector.selectedIndex--;
        saveSelection();
        return selector.selectedIndex;
    }
    /**
     * Saves the value under preference_burst_mode and the index, as a decimal string, under
     * Repeat_pos. Both writes use apply, so the disk writes happen later.
     */
    public final void saveSelection() {
        if (selector.selectedIndex != -1) {
            String value = values[selector.selectedIndex];
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor edit = pref.edit();
           

            edit.putString("preference_burst_mode", value);
             edit.apply();
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("Repeat_pos", String.valueOf(selector.selectedIndex)).apply();

        }
    }
}
