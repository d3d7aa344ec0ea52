package com.ralrovel.hdcamera.p004UI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.downloads.AppConfig;
import app.downloads.AppOpenAdCallback;
import app.downloads.SplashAppOpenCallback;

/**
 * The splash app-open ad. Creating it requests the ad; AppOpenAdCallback stores the result in the
 * statics, and the splash's resume task shows it through showAdIfAvailable.
 */
public class SplashOpenAds {
    public static AppOpenAd appOpenAd = null;
    public static boolean isLoading = false;
    /** True once the load failed: the splash then skips the ad. */
    public static boolean loadFailed = false;
    public static long loadTime = 0;
    public static FirebaseAnalytics analytics;
    public static boolean isShowingAd = false;

    public SplashOpenAds(MyApplication myApplication) {
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(myApplication, AppConfig.splashOpenAdUnit, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAdCallback(myApplication));
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public static void showAdIfAvailable(Splash splash) {
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.show(splash, new SplashAppOpenCallback(splash));
        } else {
            Splash.openStartActivity(splash);
        }
    }
}
