/*
 * Moves an option picker by one step when a previous or next button is clicked. It asks the item
 * for the new index, shows that option through OptionPicker.updateOption, and then sets the
 * visibility of both buttons.
 */
package app.downloads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class StepClickListener implements View.OnClickListener {
    public final OptionPicker picker;
    public final OptionPicker.OptionItem item;
    public final List options;
    public final String text;
    public final TextView textView;
    public final boolean flag;
    public final Button prevButton;
    public final boolean wrapAround;
    public final Button nextButton;

    public StepClickListener(OptionPicker picker, OptionPicker.OptionItem item, List options, String text, TextView textView, boolean flag, Button prevButton, boolean wrapAround, Button nextButton) {
        this.picker = picker;
        this.item = item;
        this.options = options;
        this.text = text;
        this.textView = textView;
        this.flag = flag;
        this.prevButton = prevButton;
        this.wrapAround = wrapAround;
        this.nextButton = nextButton;
    }

    @Override
    public void onClick(View view) {
        int idx = item.getNewIndex();
        // A result of -1 from getNewIndex means no move, and then nothing changes, the buttons
        // included.
        if (idx != -1) {
            picker.updateOption(options, text, textView, flag, false, idx);
            // Without wrap-around, the previous button hides at the first option and the next
            // button hides at the last. With five options, index 4 hides the next button.
            prevButton.setVisibility(!wrapAround && idx <= 0 ? View.INVISIBLE : View.VISIBLE);
            nextButton.setVisibility(!wrapAround && idx >= options.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
