package com.ralrovel.hdcamera.p004UI;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.downloads.AppConfig;

/**
 * Shows a cached app-open ad whenever the whole process returns to the foreground. Activity
 * callbacks track the activity to show it on, and process lifecycle events decide when to show it.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * This is static so the load callback and onStart share one cached ad. Null means nothing is
     * cached. It is cleared after the ad is dismissed or fails to show, and by AdManager.clearAds.
     */
    public static AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication myApplication;
    public Activity currentActivity;
    /**
     * This becomes true only after the ad reports it is on screen, and false again on dismissal.
     * While it is true, onStart will not show another ad.
     */
    public static boolean isShowingAd = false;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication myApplication) {
        Log.e("llll____Final","111...AppOpenManager: ");
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Both registrations are needed: the first supplies currentActivity, and this one delivers
        // ON_START/ON_PAUSE for the app as a whole.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        Log.e("llll.....","........appOpenAd ::: "+appOpenAd);
        // A request is made only while nothing is cached. Calling this while an ad is held does
        // nothing.
        if (appOpenAd == null) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        /**
                         * Called when an app open ad has loaded.
                         *
                         * @param ad the loaded app open ad.
                         */
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {
                            Log.e("llll............","onAppOpenAdLoaded: ");
                            // The ad is stored in the static field so the next process ON_START
                            // can show it.
                            AppOpenManager.appOpenAd = ad;
                        }

                        /**
                         * Called when an app open ad has failed to load.
                         *
                         * @param loadAdError the error.
                         */
                        @Override
                        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("llll____","loadAdError :::: "+loadAdError.getMessage());
                        }

                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    myApplication, AppConfig.splashOpenAdUnit, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e("llll...App_onstart", "onPause...ads_load ::: " +AppConfig.interstitialShowing);
        if (!AppConfig.interstitialShowing) {
            // skipAppOpenAd ends up equal to interstitialShowing. With no interstitial on screen it
            // is false after backgrounding, which lets onStart show the ad. While an interstitial
            // shows it stays true and blocks it.
            AppConfig.skipAppOpenAd=false;
        } else{
            AppConfig.skipAppOpenAd=true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.e("llll...App_onstart","onResume");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The activity being started becomes the show target for the ad.
        currentActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("llll.....","...onStart......::: "+isShowingAd);


        Log.e("llll.....","...onStart......appOpenAd ::: "+appOpenAd);

        // The ad is shown only if one is cached and none is already on screen.
        if (!isShowingAd && appOpenAd != null) {
            Log.e("llll=======AppOpen","Will show ad.");

            // The ad is shown only while skipAppOpenAd is false (see onPause).
            if (!AppConfig.skipAppOpenAd) {
                appOpenAd.show(currentActivity, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("llll.....","show.......onAdDismissedFullScreenContent......");

                        // The field is cleared before reloading so loadAd's null check lets a new
                        // request through.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("llll.....","show.......adError......::: "+adError.getMessage());
                        // The dead ad is dropped so loadAd's null check lets a new request through.
                        appOpenAd = null;

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("llll.....","show.......onAdShowedFullScreenContent......");

                        isShowingAd = true;

                    }
                });
            }
            Log.e("llll..App_onstart","onStart");
        }
        Log.e("llll=======AppOpen","Can not show ad.");

        // This runs on every start. If an ad is still cached, including one currently showing,
        // loadAd returns without a request.
        loadAd();
        Log.e("llll...App_onstart","onStart");


    }
    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is cleared when any activity is destroyed. The next start or resume sets it again.
        currentActivity = null;
    }


}
