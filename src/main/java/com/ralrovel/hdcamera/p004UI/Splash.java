package com.ralrovel.hdcamera.p004UI;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import h.d.a.moreapps.AppListResponse;

/**
 * Launcher screen. Its statics hold the remote settings and the more-apps list for the whole
 * process.
 */
public class Splash extends AppCompatActivity {
    /** The app's folder name; AppConfig.dcimPath reads it when AppConfig loads. */
    public static String appName = "HDCamera";
    public static List<AppListResponse.AppInfo> items = new ArrayList<>();
    public static int adShowCount = 0;
    public static int maxRetries = 5;
    public static int retryCount = 0;
    public static int maxAttempts = 2;
    public static int timeoutMillis = 30000;
    public static boolean isReady = false;

    public FirebaseRemoteConfig remoteConfig;
    public boolean initialized;
}
