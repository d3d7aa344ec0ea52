/*
 * Completes the Firebase Remote Config fetch started by Splash. On success it activates the
 * fetched values, marks the splash as initialized, and copies each non-empty remote string into
 * the static AppConfig ad-unit and switch fields and the Splash interstitial counters. It then
 * logs the values and, depending on two of the copied switches, starts loading the splash app-open
 * ad through SplashOpenAds, the interstitial through InterstitialAdManager, or both. The ad steps
 * read the fields set just above, so the copying must stay before them.
 */
package app.downloads;

import android.util.Log;

import com.ralrovel.hdcamera.p004UI.MyApplication;
import com.ralrovel.hdcamera.p004UI.Splash;
import com.ralrovel.hdcamera.p004UI.SplashOpenAds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ConfigFetchListener implements OnCompleteListener<Void> {
    public final Splash splash;

    public ConfigFetchListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // When task.isSuccessful() is false, only an error line is logged.
        if (task.isSuccessful()) {
            FirebaseRemoteConfig remoteConfig = this.splash.remoteConfig;
            // activate the fetched values
            remoteConfig.activate();
            // The Task returned by activate() is not waited on before initialized is set and the
            // values are read below.
            this.splash.initialized = true;

            // matches("") is true only for an empty string, so each key overrides its field only
            // when the remote value is non-empty, and an empty value leaves the field's current
            // value in place.
            if (!splash.remoteConfig.getString("SplashOpen_Ad").matches("")) {
                AppConfig.splashOpenAdUnit = "" + splash.remoteConfig.getString("SplashOpen_Ad");
            }

            if (!splash.remoteConfig.getString("AppOpen_Ad").matches("")) {
                AppConfig.appOpenAdUnit = "" + splash.remoteConfig.getString("AppOpen_Ad");
            }
            if (!splash.remoteConfig.getString("googal_intrestial").matches("")) {
                AppConfig.interstitialAdUnit = "" + splash.remoteConfig.getString("googal_intrestial");
            }
            if (!splash.remoteConfig.getString("google_native").matches("")) {
                AppConfig.nativeAdUnit = "" + splash.remoteConfig.getString("google_native");
            }
            if (!splash.remoteConfig.getString("google_banner").matches("")) {
                AppConfig.bannerAdUnit = "" + splash.remoteConfig.getString("google_banner");
            }


            if (!splash.remoteConfig.getString("splashopenad_online").matches("")) {
                AppConfig.splashOpenAdOnline = "" + splash.remoteConfig.getString("splashopenad_online");
            }
            if (!splash.remoteConfig.getString("splash_openad_show").matches("")) {
                AppConfig.splashOpenAdShow = "" + splash.remoteConfig.getString("splash_openad_show");
            }
            if (!splash.remoteConfig.getString("splash_inter_show").matches("")) {
                AppConfig.splashInterShow = "" + splash.remoteConfig.getString("splash_inter_show");
            }

            if (!splash.remoteConfig.getString("ginter_CountDownTimer").matches("")) {
                // Integer.parseInt throws NumberFormatException for non-numeric text such as
                // "30s", and nothing here catches it, so such a value ends this callback before
                // the later keys and ad loads run.
                Splash.interstitialCooldownMillis = Integer.parseInt(""+splash.remoteConfig.getString("ginter_CountDownTimer"));
            }
            if (!splash.remoteConfig.getString("ginter_max_inter_ads_show").matches("")) {
                Splash.maxInterstitialShows = Integer.parseInt(""+splash.remoteConfig.getString("ginter_max_inter_ads_show"));
            }
            if (!splash.remoteConfig.getString("ginter_Ads_click_count").matches("")) {
                Splash.interstitialClickInterval = Integer.parseInt(""+splash.remoteConfig.getString("ginter_Ads_click_count"));
            }
            if (!splash.remoteConfig.getString("firsttime_adsopen").matches("")) {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // non-empty text, such as "yes", sets the flag false.
                Splash.firstInterstitialShown = Boolean.parseBoolean(""+splash.remoteConfig.getString("firsttime_adsopen"));
            }

            // These lines log the raw remote strings, not the AppConfig fields, so an empty remote
            // value is logged as empty even though the field kept its earlier value.
            Log.e("fi----","SpalshOpen_Ad---"+splash.remoteConfig.getString("SplashOpen_Ad"));
            Log.e("fi----","AppOpen_Ad---"+splash.remoteConfig.getString("AppOpen_Ad"));
            Log.e("fi----","googal_intrestial---"+splash.remoteConfig.getString("googal_intrestial"));
            Log.e("fi----","google_native---"+splash.remoteConfig.getString("google_native"));
            Log.e("fi----","google_banner---"+splash.remoteConfig.getString("google_banner"));
            Log.e("fi----","ginter_CountDownTimer----"+splash.remoteConfig.getString("ginter_CountDownTimer"));
            Log.e("fi----","ginter_Ads_click_count----"+splash.remoteConfig.getString("ginter_Ads_click_count"));
            Log.e("fi----","ginter_max_inter_ads_show----"+splash.remoteConfig.getString("ginter_max_inter_ads_show"));
            Log.e("fi----","firsttime_adsopen----"+splash.remoteConfig.getString("firsttime_adsopen"));

            Log.d("fi----","splashopenad_online---"+splash.remoteConfig.getString("splashopenad_online"));
            Log.d("fi----","splash_openad_show---"+splash.remoteConfig.getString("splash_openad_show"));
            Log.d("fi----","splash_inter_show--"+splash.remoteConfig.getString("splash_inter_show"));

            // matches takes a regular expression that must cover the whole string, so this is an
            // exact, case-sensitive test and "Yes" does not pass it.
            if (AppConfig.splashOpenAdOnline.matches("yes")) {
                SplashOpenAds.isLoading = false;
                // The field is cleared just before the check, so a new SplashOpenAds is always
                // created when splashOpenAdOnline is exactly "yes".
                SplashOpenAds.appOpenAd = null;
                if (SplashOpenAds.appOpenAd == null)
                    new SplashOpenAds(MyApplication.appInstance);
            }

            // The interstitial is loaded only when splashOpenAdShow is exactly "no".
            if (AppConfig.splashOpenAdShow.matches("no")){
                // The two loads depend on separate keys, so one fetch can start both the app-open
                // load and the interstitial load, or neither.
                InterstitialAdManager.loadInterstitialAd(splash);
            }

        } else {
            // On failure nothing is activated and initialized is left as it was, so AppConfig and
            // the Splash counters keep their existing values.
            Log.e("fi----","error---");
        }
    }
}
