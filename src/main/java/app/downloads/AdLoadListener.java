/*
 * Reacts to a failed ad load by showing the activity's tempLayout and hiding the ad layout, so the
 * placeholder takes the ad's place.
 */
package app.downloads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.ralrovel.hdcamera.p004UI.thankyou_activity;

public class AdLoadListener extends AdListener {
    public final thankyou_activity activity;
    public final FrameLayout adLayout;

    public AdLoadListener(thankyou_activity activity, FrameLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    /**
     * Only failure is handled here; after a successful load both views keep their current
     * visibility.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.tempLayout.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.GONE);
    }
}
