/*
 * Loads and shows one shared interstitial ad, keeping its state in static fields here and in
 * Splash. The listener set in loadInterstitialAd counts each opened ad and preloads the next one
 * at once; when an ad closes, it starts a cooldown that InterstitialCooldownTimer ends.
 * showInterstitial shows the first ad as soon as one is held. Later ads need the cooldown to be
 * over, enough clicks, and the cap not yet reached. With no ad held, it reloads only if the last
 * load failed and a network is connected.
 */
package app.downloads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ralrovel.hdcamera.p004UI.Splash;

public class InterstitialAdManager {
    public static com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Set on a load failure and cleared on success; showInterstitial retries loading only while it
     * is true.
     */
    public static boolean adFailedToLoad = false;
    /**
     * True from an ad's close until InterstitialCooldownTimer finishes; while it is set,
     * showInterstitial shows nothing.
     */
    public static boolean inCooldown = false;

      public static void loadInterstitialAd(Activity activity) {
        // The started flag is set even when the cap check below returns early.
        AppConfig.interstitialLoadStarted=true;

        // Caps ads per process: once adShowCount equals maxInterstitialShows no new ad is loaded.
        if (Splash.adShowCount == Splash.maxInterstitialShows) {
            Log.d("googleinter---", "return init");

            return;
        }
        Log.d("i----", "init");
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnit);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d("i----", "close");
                AppConfig.interstitialShowing=false;
                Log.d("googleinter---", "ad closed");

                Log.d("googleinter---", "timer start");
                inCooldown = true;
                new InterstitialCooldownTimer(Splash.interstitialCooldownMillis, 1000).start();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Dropping the instance makes showInterstitial take its reload branch.
                interstitialAd = null;
                adFailedToLoad = true;
                Log.d("i----", "faild---" + i);
            }

            @Override
            public void onAdLoaded() {
                adFailedToLoad = false;
                super.onAdLoaded();
                Log.d("i----", "loaded");
            }

            @Override
            public void onAdOpened() {
                Splash.firstInterstitialShown = true;
                Splash.adShowCount++;
                AppConfig.interstitialShowing=true;
                Log.d("googleinter---", "ad show");
                // Preloads the next ad while this one is on screen; the new instance replaces
                // interstitialAd unless the cap now stops the load.
                loadInterstitialAd(activity);
                super.onAdOpened();
            }
        });

    }

    public static void showInterstitial(Activity activity) {
        Log.d("googleinter---", "req");
        // Before any ad has opened, clicks are not counted and a held ad is shown with no cooldown
        // or cap check.
        if (!Splash.firstInterstitialShown) {
            Log.d("googleinter---", "adclick_firsttime");
            if (interstitialAd != null) {
              interstitialAd.show();
            } else {
                if (isNetworkAvailable(activity)) {
                    if (adFailedToLoad) {
                        loadInterstitialAd(activity);
                    }
                }
            }
        } else {
            // Counts clicks since the last show; with interstitialClickInterval 2, the third click
            // can show an ad.
            Splash.interstitialClickCount++;
            Log.d("googleinter---", "adclick_---" + Splash.interstitialClickCount);
            if (interstitialAd != null) {
                boolean show = !inCooldown && Splash.interstitialClickCount > Splash.interstitialClickInterval && Splash.adShowCount != Splash.maxInterstitialShows;
                if (show) {
                    // The count restarts only when an ad will be shown; blocked clicks keep adding
                    // up.
                    Splash.interstitialClickCount = 0;
                    Log.e("AdsShowornot","...............true..........:");
                }else {
                    Log.e("AdsShowornot","...............false..........:");

                }
                if (show) {
                    interstitialAd.show();
                }
            } else {
                if (isNetworkAvailable(activity)) {
                    if (adFailedToLoad) {
                        loadInterstitialAd(activity) ;
                    }
                }
            }
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
