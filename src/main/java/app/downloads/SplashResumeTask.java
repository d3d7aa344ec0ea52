/*
 * Decides where the splash screen goes when it resumes. If splashOpenAdShow is "yes" and the
 * app-open ad neither failed nor is unavailable, it shows the ad through SplashOpenAds, and in
 * every other case it opens the start activity directly.
 */
package app.downloads;

import android.util.Log;

import com.ralrovel.hdcamera.p004UI.Splash;
import com.ralrovel.hdcamera.p004UI.SplashOpenAds;

public class SplashResumeTask implements Runnable {
    public final Splash splash;

    public SplashResumeTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // matches needs an exact, case-sensitive match, so any other value, including "Yes", goes
        // straight to the start activity.
        if (AppConfig.splashOpenAdShow.matches("yes")) {
            Log.e("kkkkk", "run:..............resume.........." );

            // loadFailed is set true when the ad failed to load, so the ad is skipped then.
            if (SplashOpenAds.loadFailed) {
                Splash.openStartActivity(splash);
            } else {
                Log.e("appopen", ".......isAdAvailable....: " + SplashOpenAds.isAdAvailable());
                if (SplashOpenAds.isAdAvailable()) {
                    SplashOpenAds.showAdIfAvailable(splash);
                } else {
                    Splash.openStartActivity(splash);
                }
            }
        }else {
            Splash.openStartActivity(splash);
        }
    }
}
