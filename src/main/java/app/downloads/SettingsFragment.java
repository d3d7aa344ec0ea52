package app.downloads;

import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrovel.hdcamera.MainActivity;

import java.util.List;

/**
 * Popup section with a radio list for one string preference: a title and, in a ScrollView, one
 * radio button per value, the stored one checked. A click stores the value through
 * SaveSettingListener, which reports it and applies the settings.
 */
public class SettingsFragment extends LinearLayout {

    public SettingsFragment(MainActivity activity, String key, String title, List<String> entries, List<String> values) {
        super(activity);
        setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title + ":");
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null, Typeface.BOLD);
        addView(titleView);

        String current = PreferenceManager.getDefaultSharedPreferences(activity).getString(key, null);
        ScrollView scrollView = new ScrollView(activity);
        RadioGroup radioGroup = new RadioGroup(activity);
        for (int i = 0; i < values.size(); i++) {
            RadioButton button = new RadioButton(activity);
            // ScrollToCheckedListener reads the checked id as the child index
            button.setId(i);
            button.setText(entries.get(i));
            button.setTextColor(Color.WHITE);
            radioGroup.addView(button);
            if (values.get(i).equals(current)) {
                radioGroup.check(i);
            }
            button.setOnClickListener(new SaveSettingListener(this, activity, key, values.get(i), null, title, entries.get(i)));
        }
        scrollView.addView(radioGroup);
        addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (150 * getResources().getDisplayMetrics().density + 0.5f)));
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToCheckedListener(this, scrollView, radioGroup));
    }

    public static abstract class TagCallback {
        public abstract void onTagClicked(String tag);
    }

    public static abstract class ValueCallback {
        public abstract void onValueSelected(String value);
    }

    public static abstract class SettingChangeCallback {
        public abstract void settingChanged(String value);
    }
}
