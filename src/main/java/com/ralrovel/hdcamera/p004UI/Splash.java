package com.ralrovel.hdcamera.p004UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralrovel.hdcamera.R;

import java.util.ArrayList;
import java.util.List;

import app.downloads.AppListCallback;
import app.downloads.ConfigFetchListener;
import app.downloads.SplashResumeTask;
import h.d.a.moreapps.AppApi;
import h.d.a.moreapps.AppListResponse;
import h.d.a.moreapps.CharsetInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher screen. Its statics hold the remote settings and the more-apps list for the whole
 * process.
 */
public class Splash extends AppCompatActivity {
    /** The app's folder name; AppConfig.dcimPath reads it when AppConfig loads. */
    public static String appName = "HDCamera";
    public static List<AppListResponse.AppInfo> items = new ArrayList<>();
    public static int adShowCount = 0;
    public static int maxInterstitialShows = 5;
    public static int interstitialClickCount = 0;
    public static int interstitialClickInterval = 2;
    public static int interstitialCooldownMillis = 30000;
    public static boolean firstInterstitialShown = false;

    public FirebaseRemoteConfig remoteConfig;
    public boolean initialized;
    public final Handler handler = new Handler();
    /** The task posted by the last onResume; onPause removes it, so one is pending per resume. */
    public SplashResumeTask resumeTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // remote settings: ConfigFetchListener applies them and starts the ad loads
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetch().addOnCompleteListener(new ConfigFetchListener(this));

        // more-apps list; answers come back on the main thread, as retrofit does on a device
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CharsetInterceptor()).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.more_apps_base_url))
                .client(client)
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(AppApi.class).getAccountInfo(getString(R.string.more_apps_account))
                .enqueue(new AppListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // gives the settings and the splash ad a moment before moving on
        resumeTask = new SplashResumeTask(this);
        handler.postDelayed(resumeTask, 2000);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(resumeTask);
        super.onPause();
    }

    public static void openStartActivity(Splash splash) {
        splash.startActivity(new Intent(splash, StartActivity.class));
        // finished so that back from the start screen does not return here
        splash.finish();
    }
}
