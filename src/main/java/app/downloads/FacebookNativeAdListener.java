/*
 * Shows a Facebook Audience Network native ad inside the vidoplay object's adContainer once it
 * loads, and asks for another ad when loading fails. On load it swaps the placeholder tempLayout
 * for the container, inflates the ad layout, fills in the advertiser name, body, sponsored label
 * and call-to-action, and then registers the views for interaction. On error it hides the
 * container and calls loadNativeAd again.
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
import com.facebook.ads.NativeAdListener;
import com.ralrovel.hdcamera.R;
import com.ralrovel.hdcamera.p004UI.vidoplay;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdListener implements NativeAdListener {
    public final vidoplay fragment;

    public FacebookNativeAdListener(vidoplay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("KKKKKKKKKKKKKK", "Downlode Fragment native ad Req");

        // Visibility is swapped before the identity check, so the container is shown even when the
        // loaded ad is not the one held in facebookAd.
        fragment.adContainer.setVisibility(View.VISIBLE);
        fragment.tempLayout.setVisibility(View.GONE);

        // The comparison is by reference, so only the exact ad object stored in facebookAd gets
        // rendered.
        if (fragment.facebookAd == null || fragment.facebookAd != ad) {
            return; // Not our ad
        }

        // Inflate Native Ad into Container
        fragment.containerLayout = (LinearLayout) LayoutInflater.from(fragment)
                .inflate(R.layout.ads_native_top_fb, fragment.adContainer, false);
        // Each rendered load adds a newly inflated layout to adContainer; no earlier children are
        // removed here.
        fragment.adContainer.addView(fragment.containerLayout);

        LinearLayout adChoicesContainer = fragment.containerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fragment, fragment.facebookAd, fragment.adContainer);
        // The AdChoices slot is cleared first, so it holds only this one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Views
        AdIconView adIconView = fragment.containerLayout.findViewById(R.id.native_ad_icon);
        TextView title = fragment.containerLayout.findViewById(R.id.native_ad_title);
        TextView body = fragment.containerLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fragment.containerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button cta = fragment.containerLayout.findViewById(R.id.native_ad_call_to_action);
        MediaView adMedia = fragment.containerLayout.findViewById(R.id.native_ad_media);
        // The media view is hidden but is still passed to registerViewForInteraction below.
        adMedia.setVisibility(View.GONE);

        // Set values
        title.setText(fragment.facebookAd.getAdvertiserName());
        body.setText(fragment.facebookAd.getAdBodyText());
        sponsoredLabel.setText(fragment.facebookAd.getSponsoredTranslation());
        // Without a call to action the button becomes INVISIBLE rather than GONE, so it still
        // takes up its space.
        cta.setVisibility(fragment.facebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        cta.setText(fragment.facebookAd.getAdCallToAction());

        // Only the title and the call-to-action button are made clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(cta);

        fragment.facebookAd.registerViewForInteraction(
                fragment.containerLayout,
                adMedia,
                adIconView,
                clickableViews
        );
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad was clicked
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        fragment.adContainer.setVisibility(View.GONE); // Hide if error
        Log.e("KKKKKKKKKKKKKK", "Downlode Fragment nativ ad Faild to load");
        // Each error hides the container and at once starts a new request through the same object.
        fragment.loadNativeAd();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Logging impression
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Media downloaded
    }
}
