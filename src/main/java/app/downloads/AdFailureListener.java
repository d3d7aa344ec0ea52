/*
 * Logs an ad's load failure code, then reveals the activity's fallback layout and hides the ad
 * container given at construction, so the screen shows the fallback instead of an empty ad slot.
 */
package app.downloads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.ralrovel.hdcamera.p004UI.StartActivity;

public class AdFailureListener extends AdListener
{

    public final StartActivity activity;


    public final FrameLayout layout;


    public AdFailureListener(StartActivity activity, FrameLayout layout)
    {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        Log.i("ssd", "onAdFailedToLoad gg: " + i);
        // Both views must already exist; a null tempBigLayout on the activity would throw here.
        activity.tempBigLayout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
    }
}
