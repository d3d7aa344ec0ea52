/*
 * Checks what AppOpenManager does each time the app returns to the foreground. With no ad held it
 * requests one, with an ad held it shows it, an ad that fails to show is dropped and a new one is
 * requested, and nothing shows while an interstitial is up. Each step sends thankyou_activity to
 * the background and back, so ProcessLifecycleOwner reports a fresh start.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.downloads.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @After
    public void reset() {
        // Both fields are static, so they are cleared after each test.
        AppOpenManager.appOpenAd = null;
        AppConfig.interstitialShowing = false;
    }

    /** Sends the app to the background, as ProcessLifecycleOwner sees it (it waits 700 ms). */
    private static void background(ActivityController<?> screen) {
        screen.pause().stop();
        // A full second of looper time clears that wait with room to spare, so the background is
        // reported before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void returningToTheForegroundTriesTheAppOpenAd() {
        // Registers the provider that sets up ProcessLifecycleOwner; without it no foreground
        // events would arrive.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.ralrovel.hdcamera.lifecycle-process");
        ActivityController<thankyou_activity> screen = Robolectric.buildActivity(thankyou_activity.class).setup();
        background(screen);
        // loadRequests counts across all instances, so the test compares against a snapshot rather
        // than an exact number.
        int loads = AppOpenAd.loadRequests;
        screen.restart().resume();
        assertTrue(AppOpenAd.loadRequests > loads);

        AppOpenAd ad = new AppOpenAd();
        // A held ad must be shown on the next return.
        AppOpenManager.appOpenAd = ad;
        background(screen);
        screen.restart().resume();
        assertTrue(ad.showRequests > 0);

        // an ad that fails to show is dropped, so a new one is requested
        AppOpenManager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError("not ready"));
            }
        };
        background(screen);
        loads = AppOpenAd.loadRequests;
        screen.restart().resume();
        assertNull(AppOpenManager.appOpenAd);
        assertTrue(AppOpenAd.loadRequests > loads);

        // not while an interstitial has the screen (interstitialShowing)
        AppOpenAd second = new AppOpenAd();
        AppOpenManager.appOpenAd = second;
        AppConfig.interstitialShowing = true;
        background(screen);
        screen.restart().resume();
        assertEquals(0, second.showRequests);
        screen.pause().stop().destroy();
    }
}
