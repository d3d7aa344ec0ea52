/*
 * Relays a click to an OptionSelectorView.ValueListener with the view's tag as the value; a null
 * tag is passed through as null.
 */
package app.downloads;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener {
    public final OptionSelectorView.ValueListener listener;

    public ValueClickListener(OptionSelectorView.ValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onValueSelected((String) v.getTag());
    }
}
