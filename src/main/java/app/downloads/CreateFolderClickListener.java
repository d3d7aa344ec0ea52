/*
 * Dialog button handler that creates a subfolder, named by the user's text, inside the fragment's
 * current folder. On success it reloads that folder; if the folder already exists or cannot be
 * made, it shows a toast instead.
 */
package app.downloads;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrovel.hdcamera.R;

import java.io.File;

public class CreateFolderClickListener implements DialogInterface.OnClickListener {
    public final FolderChooserFragment fragment;
    public final EditText nameInput;

    public CreateFolderClickListener(FolderChooserFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty name does nothing and shows no message.
        if (nameInput.getText().length() != 0) {
            try {
                // The name is appended exactly as typed, so text such as a/b creates nested
                // folders through mkdirs.
                final File dirToCreate = new File(fragment.currentFolder.getAbsolutePath() + File.separator + nameInput.getText().toString());

                if (dirToCreate.exists()) {
                    Toast.makeText(fragment.getActivity(), R.string.folder_exists, Toast.LENGTH_SHORT).show();
                } else if (dirToCreate.mkdirs()) {
                    // Reloading the same folder refreshes the listing so the new folder appears.
                    fragment.loadFolder(fragment.currentFolder);
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.failed_create_folder, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), R.string.failed_create_folder, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
