// Stand-in for Google Mobile Ads (no such SDK is served here): requests are accepted and never
// filled, no callback is made, as with no ad inventory.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
