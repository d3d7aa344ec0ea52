/*
 * Dismisses the delete confirmation dialog when its negative button is pressed; the menu listener
 * passed in is not kept.
 */
package app.downloads;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(PopupMenuItemClickListener popupMenuItemClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id ) {
        dialogInterface.dismiss();

    }
}
