package app.downloads;

import android.view.View;

import com.ralrovel.hdcamera.p004UI.thankyou_activity;

/**
 * No on the exit screen: closes it and returns to the screen below.
 */
public class NoClickListener implements View.OnClickListener {
    public final thankyou_activity activity;

    public NoClickListener(thankyou_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
