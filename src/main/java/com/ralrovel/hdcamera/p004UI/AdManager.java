package com.ralrovel.hdcamera.p004UI;

/**
 * Drops the cached full-screen ad that is not the one about to be shown: the video player calls
 * clearAds before its back interstitial, so the app-open ad held by AppOpenManager cannot come up
 * on top of it. AppOpenManager loads a new one on the next start.
 */
public class AdManager {

    public static void clearAds() {
        AppOpenManager.appOpenAd = null;
    }
}
