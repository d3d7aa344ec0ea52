/*
 * When a native ad arrives, this releases the viewer's previous ad, keeps the new one on the
 * viewer and hides the temp layout, then hands the ad to the parent listener, which was built with
 * the viewer's ad placeholder.
 */
package app.downloads;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralrovel.hdcamera.p004UI.Downlode_imageFullImage;

/**
 * Fills the image viewer's ad frame from a loaded AdMob native ad, replacing the temp layout.
 */
public class AdmobNativeLoadListener extends UnifiedAdLoadedListener {
    public final Downlode_imageFullImage viewer;

    public AdmobNativeLoadListener(Downlode_imageFullImage activity) {
        super(activity, activity.adPlaceholder);
        this.viewer = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The old ad is destroyed before the field is overwritten, since after the reassignment
        // nothing here can reach it to release it.
        if (viewer.nativeAd != null) {
            viewer.nativeAd.destroy();
        }
        viewer.nativeAd = unifiedNativeAd;
        viewer.tempLayout.setVisibility(View.GONE);
        super.onUnifiedNativeAdLoaded(unifiedNativeAd);
    }
}
