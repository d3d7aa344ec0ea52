// Stand-in for Meta Audience Network (no such SDK is served here): requests are accepted and never
// filled, no callback is made, as with no ad inventory.
// A plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
