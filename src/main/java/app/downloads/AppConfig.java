package app.downloads;

import com.ralrovel.hdcamera.p004UI.Splash;

public class AppConfig {



    /**
     * Built once when the class loads, so an app name "Cam" gives "/DCIM/Cam/".
     */
    public static final String dcimPath = "/DCIM/" + Splash.appName + "/";
    /**
     * Has no initial value, so it stays null until assigned.
     */
    public static String mediaPath;
    public static boolean testMode = false;
    public static boolean adsEnabled = true;
    public static String primaryFlag = "no";
    public static String secondaryFlag = "yes";
    public static String tertiaryFlag = "no";
    public static boolean premiumUnlocked = false;
    public static boolean debugLogs = false;
    public static String openAppAdUnit ="YOUR_OPEN_APP_AD_UNIT_ID";
    public static String openAppAdUnitAlt ="YOUR_OPEN_APP_AD_UNIT_ID";
    public static String interstitialAdUnit ="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnit ="YOUR_NATIVE_AD_UNIT_ID";
}
