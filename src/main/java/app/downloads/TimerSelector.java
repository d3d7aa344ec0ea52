/*
 * Steps a timer choice back and forth through a fixed list of options, keeping the position in the
 * parent picker's selectedIndex. Each successful move saves both the chosen value and its index to
 * the default shared preferences. previous and next return the new index, or -1 with nothing
 * changed when the index is unset or already at an end.
 */
package app.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralrovel.hdcamera.MainActivity;

public class TimerSelector extends OptionPicker.OptionItem {
    public final String[] myTimer;
    public final MainActivity activity;
    public final OptionPicker myPicker;

    public TimerSelector(OptionPicker parent, String[] timerOpts, MainActivity cameraActivity) {
        super(parent, null);
        this.myPicker = parent;
        this.myTimer = timerOpts;
        this.activity = cameraActivity;
    }

    @Override
    public int previous() {
        int i = this.myPicker.selectedIndex;
        if (i != -1 && i > 0) {
            this.myPicker.selectedIndex--;
            saveSelection();
            return this.myPicker.selectedIndex;
        }
        return -1;
    }

    @Override
    public int next() {
        int i = this.myPicker.selectedIndex;
        // With three options at index 2, 2 < 2 fails, so next returns -1.
        if (i != -1 && i < this.myTimer.length - 1) {
            this.myPicker.selectedIndex++;
            saveSelection();
            return this.myPicker.selectedIndex;
        }
        return -1;
    }

    // Stores the chosen timer value and its position in the default preferences
    public final void saveSelection() {
        if (this.myPicker.selectedIndex != -1) {
            // Assumes selectedIndex lies within myTimer; the picker is shared, so other code
            // setting it out of range would throw here.
            String selectedId = this.myTimer[this.myPicker.selectedIndex];
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
            editor.putString("preference_timer", selectedId);
            editor.apply();
            // The position is stored as a string, so readers must parse it back to a number.
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("Timer_pos", String.valueOf(this.myPicker.selectedIndex)).apply();
        }
    }
}
