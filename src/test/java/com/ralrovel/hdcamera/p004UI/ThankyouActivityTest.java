/*
 * Checks the exit screen. Yes and no both close it. Rate opens this app's store page, falling back
 * to the web page when the market link can't start. An unfilled native ad leaves the fallback
 * showing.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ralrovel.hdcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds and shows a new exit screen.
     */
    private thankyou_activity exitScreen() {
        return Robolectric.buildActivity(thankyou_activity.class).setup().get();
    }

    @Test
    public void yesLeavesAndNoReturns() {
        thankyou_activity exit = exitScreen();
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        exit = exitScreen();
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateOpensThisAppsStorePageOrItsWebPage() {
        thankyou_activity exit = exitScreen();
        exit.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.ralrovel.hdcamera"), shadowOf(exit).getNextStartedActivity().getData());

        // Only the web link resolves from here on, so starting the market link throws inside the
        // click and the screen starts the web link instead.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralrovel.hdcamera"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        exit.findViewById(R.id.btn_rate).performClick();
        assertEquals(web.getData(), shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void unfilledAdShowsTheFallback() {
        // No fill from AdLoader leaves tempLayout visible and the ad placeholder gone.
        thankyou_activity exit = exitScreen();
        assertEquals(View.VISIBLE, exit.tempLayout.getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.fl_adplaceholder).getVisibility());
    }
}
