/*
 * Full-screen callback for the splash app-open ad. It logs show and dismiss as analytics events.
 * Both dismissal and a failure to show clear the static ad, open StartActivity and finish the
 * splash. Showing flags are spread across SplashOpenAds, AppOpenManager and AppConfig.
 */
package app.downloads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrovel.hdcamera.p004UI.AppOpenManager;
import com.ralrovel.hdcamera.p004UI.SplashOpenAds;
import com.ralrovel.hdcamera.p004UI.StartActivity;

/**
 * Handles the splash app-open ad and moves on to StartActivity once it is dismissed or fails to
 * show.
 */
public class SplashAppOpenCallback extends FullScreenContentCallback {
    public final Activity activity;

    public SplashAppOpenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SplashOpenAds.appOpenAd = null;
        Log.e("event---","splashappopen_dismiss");
        SplashOpenAds.analytics = FirebaseAnalytics.getInstance(activity);
        Bundle eventBundle = new Bundle();
        SplashOpenAds.analytics.logEvent("splashappopen_dismiss", eventBundle);

        Log.e("SplashAppOpenAdManager", "onAdDismissedFullScreenContent.");

        SplashOpenAds.isShowingAd = true;

AppOpenManager.isShowingAd = false;
        // Open StartActivity after a short delay
        Handler handler = new Handler();
        // The launch is posted 50 ms later on the looper of the thread that created the Handler,
        // whereas the failure path starts StartActivity immediately.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, StartActivity.class));
                activity.finish();
            }
        }, 50);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // As on dismissal, the splash moves on to StartActivity.
        SplashOpenAds.appOpenAd = null;
        SplashOpenAds.isShowingAd = false;
        // No analytics event is logged on this path, unlike show and dismiss.
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Records in AppConfig that the splash ad actually appeared.
        AppConfig.splashOpenAdShown = true;

        Log.e("event---","splashappopen_show");
        SplashOpenAds.analytics = FirebaseAnalytics.getInstance(activity);
        Bundle eventBundle = new Bundle();
        SplashOpenAds.analytics.logEvent("splashappopen_show", eventBundle);

        SplashOpenAds.isShowingAd = true;
    }
}
