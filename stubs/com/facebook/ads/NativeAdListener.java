// Stand-in for Meta Audience Network (no such SDK is served here): requests are accepted and never
// filled, no callback is made, as with no ad inventory.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError adError);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
