package app.downloads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Popup row with previous and next buttons around the current value, shown as "title: value".
 * selectedIndex is the position of the current value; the row's OptionItem moves it.
 */
public class OptionPicker extends LinearLayout {
    public int selectedIndex = -1;

    public OptionPicker(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Builds the row at index: both buttons get a StepClickListener, one stepping item back and
     * one forward. Without wrap-around a button at its end of the options is hidden.
     */
    public void setOptions(List<String> options, String title, int index, boolean wrapAround, OptionItem item) {
        selectedIndex = index;
        Button prevButton = new Button(getContext());
        prevButton.setText("<");
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        Button nextButton = new Button(getContext());
        nextButton.setText(">");
        addView(prevButton);
        addView(textView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        addView(nextButton);

        OptionItem back = new OptionItem(this, item);
        OptionItem forward = new OptionItem(this, item);
        forward.forward = true;
        prevButton.setOnClickListener(new StepClickListener(this, back, options, title, textView, true, prevButton, wrapAround, nextButton));
        nextButton.setOnClickListener(new StepClickListener(this, forward, options, title, textView, true, prevButton, wrapAround, nextButton));
        updateOption(options, title, textView, true, false, index);
        prevButton.setVisibility(!wrapAround && index <= 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(!wrapAround && index >= options.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shows the option at index in textView, after the title when withTitle is set (only at
     * index 0 when firstOnly is also set).
     */
    public void updateOption(List options, String title, TextView textView, boolean withTitle, boolean firstOnly, int index) {
        String option = String.valueOf(options.get(index));
        if (withTitle && (!firstOnly || index == 0)) {
            textView.setText(title + ": " + option);
        } else {
            textView.setText(option);
        }
    }

    /**
     * The values of a row: next() and previous() move selectedIndex and return the new index, or
     * -1 when nothing moves. A step made with a row's item hands both on to it, and
     * getNewIndex() takes one step in its own direction.
     */
    public static class OptionItem {
        public final OptionPicker picker;
        public final OptionItem row;
        public boolean forward;

        public OptionItem(OptionPicker picker, OptionItem row) {
            this.picker = picker;
            this.row = row;
        }

        public int next() {
            return row.next();
        }

        public int previous() {
            return row.previous();
        }

        public int getNewIndex() {
            return forward ? next() : previous();
        }
    }

    /**
     * Receives the tag string of a clicked option.
     */
    public static abstract class OptionListener {
        public abstract void onOptionSelected(String option);

        public abstract void onOptionClicked(String option);
    }
}
