/*
 * Lets the user walk the folder tree from the current save folder and store a new one.
 * onCreateDialog builds the views and adapter, then calls loadFolder, which rebuilds the shared
 * state: currentFolder, the folders list and the adapter's labels, kept index for index. A list
 * tap feeds the tapped folder back into loadFolder, and OK saves whatever currentFolder holds at
 * that moment.
 */
package app.downloads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Save-folder chooser: shows currentFolder and lists its folders ("..", then its subfolders by name),
 * starting at the save folder. A tap opens a folder, OK makes currentFolder the save folder
 * (preference_save_location), and "New folder" asks for a name (CreateFolderClickListener).
 */
public class FolderChooserFragment extends DialogFragment {
    /**
     * What OK saves; with no navigation that is the starting folder.
     */
    public File currentFolder;
    /**
     * Entry i is the folder behind adapter label i, so both are cleared and appended together.
     */
    public final List<File> folders = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public TextView pathView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final MainActivity activity = (MainActivity) getActivity();
        File start = activity.applicationInterface.storageUtils.getSaveFolder();

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button newFolder = new Button(activity);
        newFolder.setText(R.string.new_folder);
        newFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText nameInput = new EditText(activity);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.new_folder)
                        .setView(nameInput)
                        .setPositiveButton(android.R.string.ok, new CreateFolderClickListener(FolderChooserFragment.this, nameInput))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
        layout.addView(newFolder);
        pathView = new TextView(activity);
        layout.addView(pathView);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes folders directly, which is right only while loadFolder keeps
                // folders and adapter in step.
                loadFolder(folders.get(position));
            }
        });
        layout.addView(listView);
        // Must come after pathView and adapter are created, since loadFolder writes to both.
        loadFolder(start);

        return new AlertDialog.Builder(activity)
                .setTitle(R.string.save_location)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply() writes the preference in the background, so the click does not
                        // wait on storage.
                        activity.preferences.edit().putString("preference_save_location", currentFolder.getAbsolutePath()).apply();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Makes folder the current folder and lists its parent and subfolders.
     */
    public void loadFolder(File folder) {
        currentFolder = folder;
        pathView.setText(folder.getAbsolutePath());
        folders.clear();
        adapter.clear();
        // At a root getParentFile() is null, so there is no ".." row and row 0 is the first
        // subfolder.
        if (folder.getParentFile() != null) {
            folders.add(folder.getParentFile());
            adapter.add("..");
        }
        // listFiles() gives null when the folder cannot be read or is not a directory, and only
        // ".." is then listed.
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorts by path; all entries share this parent, so the order is that of their names.
            Arrays.sort(files);
            for (File file : files) {
                // Plain files are skipped; only folders can be opened or chosen.
                if (file.isDirectory()) {
                    folders.add(file);
                    adapter.add(file.getName());
                }
            }
        }
    }
}
