package app.downloads;

import android.view.View;

/** Simple listener class for multiple buttons that call the SelectionListener interface.
 */
public final class TagClickListener4 implements View.OnClickListener {
    public final ModeSelectorView.SelectionListener listener;

    public TagClickListener4(ModeSelectorView.SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, or the cast throws ClassCastException.
        String value = (String)v.getTag();
        listener.onSelected(value);
    }
}
