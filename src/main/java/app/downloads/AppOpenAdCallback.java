package app.downloads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrovel.hdcamera.p004UI.SplashOpenAds;

import java.util.Date;

public class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public AppOpenAdCallback(Context context) {
        this.context = context;

    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // Stores the loaded ad and clears isLoading so a later load can start. loadFailed false
        // lets the resume path show this ad.
        SplashOpenAds.appOpenAd = appOpenAd;
        SplashOpenAds.isLoading = false;
        SplashOpenAds.loadFailed = false;
        // Load time in epoch milliseconds.
        SplashOpenAds.loadTime = new Date().getTime();
        Log.e("event---", "splashappopen_loaded");
        SplashOpenAds.analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        SplashOpenAds.analytics.logEvent("splashappopen_loaded", params);
        Log.e("SplashAppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("event---", "splashappopen_failed");
        SplashOpenAds.analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        SplashOpenAds.analytics.logEvent("splashappopen_failed", params);
        // isLoading is cleared on failure too. loadFailed true makes the resume path skip the ad
        // and open the start activity.
        SplashOpenAds.isLoading = false;
        SplashOpenAds.loadFailed = true;
        Log.e("SplashAppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
