// Stand-in for Meta Audience Network (no such SDK is served here): requests are accepted and never
// filled, no callback is made, as with no ad inventory.
// A plain view, so the layouts that hold it inflate.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
