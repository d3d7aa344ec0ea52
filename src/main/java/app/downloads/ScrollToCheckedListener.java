/*
 * Runs once after the next layout pass and scrolls a ScrollView toward the checked child of a
 * RadioGroup.
 */
package app.downloads;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;
import android.widget.ScrollView;

public class ScrollToCheckedListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public final RadioGroup radioGroup;
    public final SettingsFragment settings;

    public ScrollToCheckedListener(SettingsFragment settings, ScrollView scrollView, RadioGroup radioGroup) {
        this.settings = settings;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the scroll happens only on the first layout and not on every later
        // pass.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (radioGroup.getChildCount() <= 0) {
            return;
        }
        // the checked id is used as a child index
        int checkedIdx = radioGroup.getCheckedRadioButtonId();
        // With no button checked the id is -1, and this range check turns that into no scroll.
        if (checkedIdx < 0 || checkedIdx >= radioGroup.getChildCount()) {
            return;
        }
        View checkedView = radioGroup.getChildAt(checkedIdx);
        // smoothScrollBy is relative: a child bottom of 600 scrolls 600 pixels further down from
        // the current position.
        scrollView.smoothScrollBy(0, checkedView.getBottom());
    }
}
