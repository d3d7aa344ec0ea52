// Stand-in for Google Mobile Ads (no such SDK is served here), with no ad inventory: nothing is
// filled; AdLoader answers each native-ad request with no fill, other requests get no callback.
// show() only counts that it was asked.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public int showRequests;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
        showRequests++;
    }
}
