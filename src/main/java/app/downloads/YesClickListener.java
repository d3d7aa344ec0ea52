package app.downloads;

import android.view.View;

import com.ralrovel.hdcamera.p004UI.thankyou_activity;

/**
 * Yes on the exit screen: leaves the app, closing the exit screen and every screen under it.
 */
public class YesClickListener implements View.OnClickListener {
    public final thankyou_activity activity;

    public YesClickListener(thankyou_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
