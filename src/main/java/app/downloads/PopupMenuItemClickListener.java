/*
 * Carries out a row menu choice for one file: play, share or delete. Each case reads the file
 * through the menu listener's adapter and position, where position is an index into adapter.files.
 * Play starts vidoplay, share sends the file through a chooser, and delete asks for confirmation
 * and leaves the deletion to DeleteClickListener's yes button.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.vidoplay;

import java.io.File;

public class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenuClickListener clickListener;

    public PopupMenuItemClickListener(PopupMenuClickListener popupMenuClickListener) {
        clickListener = popupMenuClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Play breaks and reaches the final return false, share and delete return true, and any
        // other id also returns false.
        switch (menuItem.getItemId()) {

            // Play starts the player on this row's file, as tapping the row does.
            case 1:
                Intent playIntent = new Intent(clickListener.adapter.activity, vidoplay.class);
                playIntent.putExtra("dow_path", clickListener.adapter.files.get(clickListener.position).getAbsolutePath());
                playIntent.putExtra("data", clickListener.adapter.files);
                playIntent.putExtra("pos", clickListener.position);
                clickListener.adapter.activity.startActivity(playIntent);
                break;
            case 2:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                // The shared text is the app name followed by a fixed line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, clickListener.adapter.getFragment().getResources().getString(R.string.app_name) + "  " +
                        "https://play.google.com/store/apps/details?id=com.ralrovel.hdcamera" + "\n\n");
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException; the provider then grants the
                // receiving app a content URI instead of a raw file path.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        clickListener.adapter.getFragment().getActivity(),
                        "com.ralrovel.hdcamera" + ".fileProvider", new File(clickListener.adapter.files.get(clickListener.position).getAbsolutePath())));
                clickListener.adapter.getFragment().startActivity(Intent.createChooser(shareIntent, "Share Using"));
                Log.d("TAG", "The interstitial wasn't loaded yet.");

                return true;
            case 3:

                // The dialog deletes nothing by itself: only the positive button reaches
                // DeleteClickListener, while the negative one just dismisses.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( clickListener.adapter.getFragment().getActivity());
                final AlertDialog ad = alertDialogBuilder.create();
                ad.setTitle("Alert");
                ad.setMessage("Are You Sure Del Video " );

                ad.setButton(DialogInterface.BUTTON_NEGATIVE, "no", new CancelClickListener(PopupMenuItemClickListener.this));
                ad.setButton(DialogInterface.BUTTON_POSITIVE, "yes", new DeleteClickListener(PopupMenuItemClickListener.this));

                ad.show();

                return true;
        }
        return false;
    }


}
