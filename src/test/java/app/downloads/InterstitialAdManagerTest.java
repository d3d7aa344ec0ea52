/*
 * Checks how interstitial ads are paced. Each test resets the static fields that
 * InterstitialAdManager and Splash share, then calls showInterstitial once per simulated click and
 * counts the show calls made on one ad instance. The tests cover the immediate first show, the
 * reload after a failed load, the click interval after the first ad, the cap on total shows, and
 * the cooldown that InterstitialCooldownTimer ends.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.ralrovel.hdcamera.p004UI.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private Activity activity;
    private InterstitialAd ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new InterstitialAd(activity);
        // The manager must hold this exact instance, because every assertion reads its
        // showRequests.
        InterstitialAdManager.interstitialAd = ad;
        // These fields are static and outlive a test, so each one is reset here; otherwise one
        // test's counts and flags would leak into the next.
        InterstitialAdManager.adFailedToLoad = false;
        InterstitialAdManager.inCooldown = false;
        Splash.firstInterstitialShown = false;
        Splash.adShowCount = 0;
        Splash.interstitialClickCount = 0;
        Splash.interstitialClickInterval = 2;
        Splash.maxInterstitialShows = 5;
    }

    private void click(int times) {
        for (int i = 0; i < times; i++) {
            InterstitialAdManager.showInterstitial(activity);
        }
    }

    @Test
    public void firstClickShowsAtOnceAndAFailedLoadIsRetried() {
        click(1);
        assertEquals(1, ad.showRequests);

        // Nulling the ad and setting the failure flag sends the next click down the retry path,
        // which must leave a new ad in place.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adFailedToLoad = true;
        click(1);
        assertNotNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void afterTheFirstAdOnlyEveryThirdClickShowsUpToTheCap() {
        Splash.firstInterstitialShown = true;
        // With an interval of 2, clicks 1 and 2 only count. Click 3 shows once and resets the
        // count to 0.
        click(2);
        assertEquals(0, ad.showRequests);
        click(1);
        assertEquals(1, ad.showRequests);
        assertEquals(0, Splash.interstitialClickCount);

        // At the cap no click shows, and loadInterstitialAd keeps the held ad rather than
        // replacing it.
        Splash.adShowCount = Splash.maxInterstitialShows;
        click(6);
        assertEquals(1, ad.showRequests);
        InterstitialAdManager.loadInterstitialAd(activity);
        assertSame(ad, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void cooldownBlocksUntilItsTimerEnds() {
        Splash.firstInterstitialShown = true;
        InterstitialAdManager.inCooldown = true;
        // Idling the main looper for the timer's 1000 ms must clear the flag, and no click shows
        // until then.
        new InterstitialCooldownTimer(1000, 1000).start();
        click(3);
        assertEquals(0, ad.showRequests);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(InterstitialAdManager.inCooldown);
        click(1);
        assertEquals(1, ad.showRequests);
    }
}
