package app.downloads;

import android.view.View;

/** Simple listener class for multiple buttons that call the SelectionListener interface.
 */
public final class SecondSelectionClickListener implements View.OnClickListener {
    public final ModeSelectorView.SelectionListener listener;

    public SecondSelectionClickListener(ModeSelectorView.SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, or the cast throws ClassCastException.
        String value = (String)v.getTag();
        listener.onSelected(value);
    }
}
