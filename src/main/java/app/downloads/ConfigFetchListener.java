package app.downloads;

import android.util.Log;

import com.ralrovel.hdcamera.UI.MyApplication;
import com.ralrovel.hdcamera.UI.Splash;
import com.ralrovel.hdcamera.UI.SplashOpenAds;

import h.c.b.c.g.a.tg2;
import h.c.d.x.a;

/**
 * Applies the fetched remote settings to AppConfig and Splash, then starts ad loading.
 */
public class ConfigFetchListener implements h.c.b.c.j.d<Void> {
    public final Splash splash;

    public ConfigFetchListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(h.c.b.c.j.i_2<Void> task) {
        // When task.j() is false, only an error line is logged.
        if (task.j()) {
            h.c.d.x.d remoteConfig = this.splash.remoteConfig;
            h.c.d.x.n.f_2 fetchedConfig = remoteConfig.c.c();
            if (fetchedConfig != null) {
                h.c.d.x.n.f_2 activeConfig = remoteConfig.d.c();
                // activate the fetched values when they differ from the active ones
                if (activeConfig == null || !fetchedConfig.c.equals(activeConfig.c)) {
                    h.c.d.x.n.e activeCache = remoteConfig.d;
                    // The active cache's field is replaced under its own lock.
                    synchronized (activeCache) {
                        activeCache.c = tg2.W(fetchedConfig);
                    }
                    activeCache.g(fetchedConfig, false).c(remoteConfig.b, new a(remoteConfig));
                }
            }
            // Set after the activation step, whether or not the values changed.
            this.splash.initialized = true;

            // Each setting is overwritten only when its value is non-empty, since matches("") is
            // true only for the empty string. Empty values keep the previous setting.
            if (!splash.remoteConfig.a("SplashOpen_Ad").matches("")) {
                AppConfig.openAppAdUnit = "" + splash.remoteConfig.a("SplashOpen_Ad");
            }

            if (!splash.remoteConfig.a("AppOpen_Ad").matches("")) {
                AppConfig.openAppAdUnitAlt = "" + splash.remoteConfig.a("AppOpen_Ad");
            }
            if (!splash.remoteConfig.a("googal_intrestial").matches("")) {
                AppConfig.interstitialAdUnit = "" + splash.remoteConfig.a("googal_intrestial");
            }
            if (!splash.remoteConfig.a("google_native").matches("")) {
                AppConfig.nativeAdUnit = "" + splash.remoteConfig.a("google_native");
            }
            if (!splash.remoteConfig.a("google_banner").matches("")) {
                AppConfig.mediaPath = "" + splash.remoteConfig.a("google_banner");
            }


            if (!splash.remoteConfig.a("splashopenad_online").matches("")) {
                AppConfig.primaryFlag = "" + splash.remoteConfig.a("splashopenad_online");
            }
            if (!splash.remoteConfig.a("splash_openad_show").matches("")) {
                AppConfig.secondaryFlag = "" + splash.remoteConfig.a("splash_openad_show");
            }
            if (!splash.remoteConfig.a("splash_inter_show").matches("")) {
                AppConfig.tertiaryFlag = "" + splash.remoteConfig.a("splash_inter_show");
            }

            if (!splash.remoteConfig.a("ginter_CountDownTimer").matches("")) {
                // These three values must be decimal integers. Other text makes parseInt throw
                // NumberFormatException out of this callback.
                Splash.timeoutMillis = Integer.parseInt(""+splash.remoteConfig.a("ginter_CountDownTimer"));
            }
            if (!splash.remoteConfig.a("ginter_max_inter_ads_show").matches("")) {
                Splash.maxRetries = Integer.parseInt(""+splash.remoteConfig.a("ginter_max_inter_ads_show"));
            }
            if (!splash.remoteConfig.a("ginter_Ads_click_count").matches("")) {
                Splash.maxAttempts = Integer.parseInt(""+splash.remoteConfig.a("ginter_Ads_click_count"));
            }
            if (!splash.remoteConfig.a("firsttime_adsopen").matches("")) {
                // Any text other than "true" (case-insensitive) gives false.
                Splash.isReady = Boolean.parseBoolean(""+splash.remoteConfig.a("firsttime_adsopen"));
            }

            Log.e("fi----","SpalshOpen_Ad---"+splash.remoteConfig.a("SplashOpen_Ad"));
            Log.e("fi----","AppOpen_Ad---"+splash.remoteConfig.a("AppOpen_Ad"));
            Log.e("fi----","googal_intrestial---"+splash.remoteConfig.a("googal_intrestial"));
            Log.e("fi----","google_native---"+splash.remoteConfig.a("google_native"));
            Log.e("fi----","google_banner---"+splash.remoteConfig.a("google_banner"));
            Log.e("fi----","ginter_CountDownTimer----"+splash.remoteConfig.a("ginter_CountDownTimer"));
            Log.e("fi----","ginter_Ads_click_count----"+splash.remoteConfig.a("ginter_Ads_click_count"));
            Log.e("fi----","ginter_max_inter_ads_show----"+splash.remoteConfig.a("ginter_max_inter_ads_show"));
            Log.e("fi----","firsttime_adsopen----"+splash.remoteConfig.a("firsttime_adsopen"));

            Log.d("fi----","splashopenad_online---"+splash.remoteConfig.a("splashopenad_online"));
            Log.d("fi----","splash_openad_show---"+splash.remoteConfig.a("splash_openad_show"));
            Log.d("fi----","splash_inter_show--"+splash.remoteConfig.a("splash_inter_show"));

            if (AppConfig.primaryFlag.matches("yes")) {
                SplashOpenAds.isLoading = false;
                // The field is cleared just before the check, so a new SplashOpenAds is always
                // created when primaryFlag is exactly "yes".
                SplashOpenAds.appOpenAd = null;
                if (SplashOpenAds.appOpenAd == null)
                    new SplashOpenAds(MyApplication.appInstance);
            }

            // The interstitial is loaded only when secondaryFlag is exactly "no".
            if (AppConfig.secondaryFlag.matches("no")){
                InterstitialAdManager.loadInterstitialAd(splash);
            }

        } else {
            Log.e("fi----","error---");
        }
    }
}
