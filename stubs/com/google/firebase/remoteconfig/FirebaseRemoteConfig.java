// Stand-in for Firebase Remote Config (not served here). fetch() reads the values from a
// properties file on this machine, named by the system property "remoteconfig.file"; with none,
// nothing is fetched and every key reads "". activate() makes the fetched values the active ones.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> fetch() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        String path = System.getProperty(FILE_PROPERTY);
        Properties values = new Properties();
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                values.load(in);
            } catch (IOException e) {
                source.setException(e);
                return source.getTask();
            }
        }
        fetched = values;
        source.setResult(null);
        return source.getTask();
    }

    public Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(changed);
        return source.getTask();
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
