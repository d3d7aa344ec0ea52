/*
 * Turns a loaded native ad into a view: inflates the ad layout, registers its four asset views,
 * fills them from the ad, binds the ad and swaps the result into frameLayout.
 */
package app.downloads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ralrovel.hdcamera.R;

/**
 * Fills the given frame with a loaded AdMob native ad.
 */
public class UnifiedAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout frameLayout;

    public UnifiedAdLoadedListener(Activity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The casts below need the layout's ad_headline and ad_body to be TextViews, ad_app_icon
        // an ImageView and ad_call_to_action a Button.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_top_gl, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        if (unifiedNativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space; the missing-icon case below uses GONE and gives
            // that space up.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        // Called after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(unifiedNativeAd);

        frameLayout.setVisibility(View.VISIBLE);
        // Clearing first makes a later ad replace this one instead of stacking.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
