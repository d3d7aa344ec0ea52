package app.downloads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrovel.hdcamera.p004UI.thankyou_activity;

/**
 * Rate on the exit screen: opens this app's store page, in the market app or else on the web.
 */
public class RateClickListener implements View.OnClickListener {
    public final thankyou_activity activity;

    public RateClickListener(thankyou_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
