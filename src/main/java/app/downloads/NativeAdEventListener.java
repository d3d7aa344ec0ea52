/*
 * Receives events for the com.facebook.ads NativeAd held in the activity's fbNativeAd. On load it
 * reveals nativeAdContainer and hides tempLayout. It then inflates ads_native_top_fb into the
 * container, fills the AdChoices slot, title, body, sponsored label and call-to-action button, and
 * registers the view for clicks. On error it hides the container and requests an AdMob native ad,
 * where AdmobNativeLoadListener takes a loaded ad and AdFailListener takes a failure. The
 * remaining callbacks are left empty.
 */
package app.downloads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.Downlode_imageFullImage;

import java.util.ArrayList;

public class NativeAdEventListener implements NativeAdListener {
    public final Downlode_imageFullImage activity;

    public NativeAdEventListener(Downlode_imageFullImage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("KKKKKKKKKKKKKK", "Downlode Fragment native ad Req");
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        activity.tempLayout.setVisibility(View.GONE);
        NativeAd nativeAd = activity.fbNativeAd;
        // Callbacks for any Ad other than the activity's current fbNativeAd are ignored, though the
        // container visibility above has already switched.
        if (nativeAd != null && nativeAd == ad) {
            // Inflated with attachToRoot false, so the container only supplies layout params, and
            // then added explicitly. It is stored on the activity so its children can be looked up
            // below.
            activity.adContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_top_fb, activity.nativeAdContainer, false);
            activity.nativeAdContainer.addView(activity.adContainer);
            LinearLayout adChoicesContainer = activity.adContainer.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdContainer);
            // Cleared first so the AdChoices slot holds only this ad's options view at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
            TextView title = activity.adContainer.findViewById(R.id.native_ad_title);
            TextView body = activity.adContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button callToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);
            MediaView mediaView = activity.adContainer.findViewById(R.id.native_ad_media);
            // The media view is hidden, so the ad shows as text, icon and button, though the view
            // is still passed to registerViewForInteraction below.
            mediaView.setVisibility(View.GONE);
            title.setText(nativeAd.getAdvertiserName());
            body.setText(nativeAd.getAdBodyText());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Without a call to action the button becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            callToAction.setText(nativeAd.getAdCallToAction());
            // Only the title and the button are listed as clickable, so taps elsewhere in
            // adContainer are not registered for the ad.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(title);
            clickableViews.add(callToAction);
            nativeAd.registerViewForInteraction(activity.adContainer, mediaView, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.nativeAdContainer.setVisibility(View.GONE);
        Log.e("KKKKKKKKKKKKKK", "Downlode Fragment nativ ad Faild to load");
        // fall back to an AdMob native ad
        AdLoader.Builder builder = new AdLoader.Builder(activity, AppConfig.nativeAdUnit);
        builder.forUnifiedNativeAd(new AdmobNativeLoadListener(activity));
        builder.withAdListener(new AdFailListener(activity)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
