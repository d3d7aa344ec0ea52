/*
 * Deletes the file behind the row whose menu was used, once the user confirms. The file comes from
 * the adapter's list at the menu listener's position, which is a file index and not an adapter
 * position. Whatever the delete returns, it asks the media scanner to rescan that path, sends what
 * 1 to VideoListFragment's static handler so the list is reloaded, and shows a toast saying
 * whether the delete worked.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final PopupMenuItemClickListener menuItemListener;

    public DeleteClickListener(PopupMenuItemClickListener menuItemClickListener) {
        menuItemListener = menuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        File file = new File(menuItemListener.clickListener.adapter.files.get(menuItemListener.clickListener.position).getAbsolutePath());
        boolean deleted = file.delete();
        if (!deleted) {
            // Falls back to the canonical path first. Context.deleteFile deletes by name in the
            // app's private files folder, so it is tried only for a file in that folder.
            try {
                deleted = file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
                deleted = false;
            }
            if (!deleted && menuItemListener.clickListener.adapter.getFragment().getActivity().getFilesDir().equals(file.getParentFile()))
                deleted = menuItemListener.clickListener.adapter.getFragment().getActivity().deleteFile(file.getName());
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        menuItemListener.clickListener.adapter.getFragment().getActivity().sendBroadcast(intent);
        Message message = new Message();
        message.what = 1;
        // The handler is static and is assigned in VideoListFragment.onCreateView, so this relies
        // on that view having been created.
        VideoListFragment.handler.sendMessage(message);
        Toast.makeText(menuItemListener.clickListener.adapter.getFragment().getActivity(), deleted ? "Delete Successfully" : "Delete Failed", Toast.LENGTH_SHORT).show();

    }
}
