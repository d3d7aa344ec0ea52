/*
 * When an ad fails to load, logs the error code, shows the activity's placeholder view and hides
 * the ad container, so the placeholder takes the space instead of an empty frame.
 */
package app.camera.ui;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.ralrovel.hdcamera.MainActivity;

public class AdFailureListener extends AdListener {
    public final MainActivity activity;
    public final FrameLayout layout;

    public AdFailureListener(MainActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("ssd", "onAdFailedToLoad gg: " + errorCode);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
    }
}
