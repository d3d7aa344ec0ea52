/*
 * Handles a failed AdMob native ad load by showing tempLayout, hiding adPlaceholder and starting a
 * com.facebook.ads NativeAd load in its place. NativeAdEventListener does the reverse on a
 * Facebook error, so the two listeners keep switching networks for as long as loads keep failing.
 */
package app.downloads;

import android.util.Log;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.ralrovel.hdcamera.p004UI.Downlode_imageFullImage;

public class AdFailListener extends AdListener {
    public final Downlode_imageFullImage activity;

    public AdFailListener(Downlode_imageFullImage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("KKKKKKKKKKKKKK", "Downlodefragment Fragment faild  native ad load");
        // tempLayout stays visible until NativeAdEventListener.onAdLoaded hides it.
        activity.tempLayout.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
        // This replaces activity.fbNativeAd, so NativeAdEventListener only acts on callbacks for
        // this new ad.
        activity.fbNativeAd = new NativeAd(activity, "--CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID");
        activity.fbNativeAd.setAdListener(new NativeAdEventListener(activity));
        activity.fbNativeAd.loadAd();
    }
}
