/*
 * Handles the rate-us dialog's button. It closes the dialog, counts the tap in shared preferences,
 * then reads the dialog's rating bar to choose between opening this app's store page and only
 * showing a thank-you toast.
 */
package app.camera.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

public class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RateUsClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Increments the stored "rating" tap count, which starts from 0 when the key is absent, so
        // the first tap stores 1.
        activity.ratingCount = activity.preferences.getInt("rating", 0) + 1;
        Log.e("sssssssssssss", "setOnClickListener::::" + activity.preferences.getInt("rating", 0));
        activity.editor = activity.preferences.edit();
        activity.editor.putInt("rating", activity.ratingCount);
        // commit writes synchronously, so the new count is saved before any store page opens.
        activity.editor.commit();
        RatingBar ratingBar = dialog.findViewById(R.id.iv_rate_us);
        // A rating of 3.5 or more, such as 4 stars, opens the store page; 3 stars only shows the
        // toast.
        if (ratingBar.getRating() >= 3.5) {
            Log.e("KKKKK", "if ......");
            Log.e("KKKKK", "rating ......" + ratingBar.getRating());
            MainActivity.instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.instance.getPackageName())));
            Toast.makeText(MainActivity.instance, "Thanks  You For Rating .", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("KKKKK", "else if ......");
            Toast.makeText(MainActivity.instance, "Thanks  You For Rating .", Toast.LENGTH_SHORT).show();
        }
    }
}
