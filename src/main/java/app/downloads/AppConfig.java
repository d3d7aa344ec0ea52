/*
 * Holds app-wide ad settings and flags as mutable static fields that other classes read and change
 * at runtime.
 */
package app.downloads;

import com.ralrovel.hdcamera.p004UI.Splash;

public class AppConfig {



    /**
     * Fixed once, when the class loads, from Splash.appName at that moment.
     */
    public static final String dcimPath = "/DCIM/" + Splash.appName + "/";
    public static String bannerAdUnit;
    public static boolean interstitialShowing = false;
    public static boolean skipAppOpenAd = true;
    /**
     * These switches are the strings "yes" or "no" rather than booleans, so readers compare text.
     */
    public static String splashOpenAdOnline = "no";
    public static String splashOpenAdShow = "yes";
    public static String splashInterShow = "no";
    public static boolean splashOpenAdShown = false;
    public static boolean interstitialLoadStarted = false;
    public static String splashOpenAdUnit ="YOUR_OPEN_APP_AD_UNIT_ID";
    public static String appOpenAdUnit ="YOUR_OPEN_APP_AD_UNIT_ID";
    public static String interstitialAdUnit ="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnit ="YOUR_NATIVE_AD_UNIT_ID";
}
