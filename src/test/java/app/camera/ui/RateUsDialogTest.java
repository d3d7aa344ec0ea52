/*
 * Checks the rate-us dialog that MainActivity shows on back. Each submit is counted in the rating
 * preference, and only a high enough rating opens the Play Store page. Cancel keeps the activity
 * running and exit finishes it.
 */
package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Each back press must leave a dialog showing; the latest dialog is returned, so repeated
     * presses each get their own reference.
     */
    private Dialog back() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Submitting must close the dialog whatever the rating.
     */
    private void submit(float rating) {
        Dialog dialog = back();
        ((RatingBar) dialog.findViewById(R.id.iv_rate_us)).setRating(rating);
        dialog.findViewById(R.id.btn_rate_submit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void submitCountsAndOpensTheStoreFromThreeAndAHalf() {
        // 3.5 opens the store and 3 does not, so the threshold lies above 3 and at most at 3.5.
        submit(3.5f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
        // rating counts submissions, not stars: it goes to 1 and then 2 whatever rating was given.
        assertEquals(1, activity.preferences.getInt("rating", 0));

        submit(3f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, activity.preferences.getInt("rating", 0));
    }

    @Test
    public void exitFinishesAndCancelStays() {
        Dialog dialog = back();
        dialog.findViewById(R.id.btn_rate_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = back();
        dialog.findViewById(R.id.btn_rate_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
