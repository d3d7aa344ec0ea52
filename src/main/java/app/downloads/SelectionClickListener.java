package app.downloads;

import android.view.View;

/** Simple listener class for multiple buttons that call the SelectionListener interface.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final ModeSelectorView.SelectionListener listener;

    public SelectionClickListener(ModeSelectorView.SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, or the cast throws ClassCastException.
        String option = (String)v.getTag();
        listener.onSelected(option);
    }
}
