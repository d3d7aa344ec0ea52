// Stand-in for Google Mobile Ads (no such SDK is served here), with no ad inventory: nothing is
// filled; AdLoader answers each native-ad request with no fill, other requests get no callback.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
