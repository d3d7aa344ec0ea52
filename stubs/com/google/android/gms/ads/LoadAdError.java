// Stand-in for Google Mobile Ads (no such SDK is served here): requests are accepted and never
// filled, no callback is made, as with no ad inventory.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
