package app.camera.ui;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.downloads.AppConfig;

/**
 * Where photos and videos are saved: the folder stored under preference_save_location, else
 * external storage + AppConfig.dcimPath, the folder the gallery lists.
 */
public class StorageUtils {
    public final SharedPreferences preferences;

    public StorageUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public File getSaveFolder() {
        String path = preferences.getString("preference_save_location", "");
        File folder = path.length() > 0 ? new File(path) : new File(Environment.getExternalStorageDirectory() + AppConfig.dcimPath);
        folder.mkdirs();
        return folder;
    }

    /**
     * A new file in the save folder named prefix + date and time + extension, with _1, _2, ...
     * added when that name is taken (several shots within one second).
     */
    public File createOutputFile(String prefix, String extension) {
        File folder = getSaveFolder();
        String name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, name + extension);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + extension);
        }
        return file;
    }

    /**
     * A file URI for name in the save folder; the mime type is not needed for a file URI.
     */
    public Uri createUri(String name, String mimeType) {
        return Uri.fromFile(new File(getSaveFolder(), name));
    }

    /**
     * The file of a file URI; null when mustExist and it does not exist.
     */
    public File getFile(Uri uri, boolean mustExist) {
        File file = new File(uri.getPath());
        if (mustExist && !file.exists()) {
            return null;
        }
        return file;
    }
}
