/*
 * Opens vidoplay on a file made with Gallery.put, passed in the dow_path extra, with an
 * interstitial and an app-open ad placed in static fields first. The tests cover playback,
 * sharing, deleting after a confirmation, back, and the native-ad fallback from AdMob to Audience
 * Network. The interstitial's showRequests counts how often the screen asked to show it: once on
 * opening and again on back.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralrovel.hdcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import app.downloads.FacebookNativeAdListener;
import app.downloads.Gallery;
import app.downloads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class VidoplayTest {
    private File video;
    private InterstitialAd interstitial;
    private vidoplay player;

    @Before
    public void openPlayer() throws Exception {
        video = Gallery.put("clip.mp4", 1_000_000);
        interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
        InterstitialAdManager.interstitialAd = interstitial;
        AppOpenManager.appOpenAd = new AppOpenAd();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), vidoplay.class)
                .putExtra("dow_path", video.getAbsolutePath());
        player = Robolectric.buildActivity(vidoplay.class, intent).setup().get();
    }

    @After
    public void clearStatics() {
        InterstitialAdManager.interstitialAd = null;
        AppOpenManager.appOpenAd = null;
    }

    @Test
    public void playsTheGivenFileAfterTheOpeningInterstitial() {
        ShadowVideoView view = shadowOf(player.video);
        assertEquals(video.getAbsolutePath(), view.getVideoPath());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        assertEquals(1, interstitial.showRequests);
    }

    @Test
    public void shareSendsTheVideoThroughTheFileProvider() {
        player.findViewById(R.id.shareimage).performClick();
        Uri stream = Gallery.sharedStream(player);
        assertEquals("content", stream.getScheme());
        assertEquals("com.hdcamera.bestfiltercamera.fileProvider", stream.getAuthority());
        assertEquals(video.getName(), stream.getLastPathSegment());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheVideoAndCloses() {
        player.findViewById(R.id.del).performClick();
        Gallery.answer(false);
        assertTrue(video.exists());
        assertFalse(player.isFinishing());

        player.findViewById(R.id.del).performClick();
        Gallery.answer(true);
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());

        // a path that can't be deleted, here a folder with a file in it, is reported as such
        File folder = new File(video.getParentFile(), "folder.mp4");
        new File(folder, "inside").mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), vidoplay.class)
                .putExtra("dow_path", folder.getAbsolutePath());
        vidoplay second = Robolectric.buildActivity(vidoplay.class, intent).setup().get();
        second.findViewById(R.id.del).performClick();
        Gallery.answer(true);
        assertTrue(folder.exists());
        assertEquals("Delete Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClearsTheAppOpenAdShowsTheInterstitialAndLeaves() {
        player.onBackPressed();
        assertNull(AppOpenManager.appOpenAd);
        assertEquals(2, interstitial.showRequests);
        assertTrue(player.isFinishing());
    }

    @Test
    public void unfilledAdMovesToAudienceNetworkWhichFillsTheAdAreaForTheAdHeldOnly() {
        assertEquals(View.VISIBLE, player.tempLayout.getVisibility());
        assertEquals(View.GONE, player.adPlaceholder.getVisibility());
        assertNotNull(player.facebookAd);
        FacebookNativeAdListener listener = new FacebookNativeAdListener(player);
        listener.onAdLoaded(new NativeAd(player, "placement"));
        assertEquals(0, player.adContainer.getChildCount());

        listener.onAdLoaded(player.facebookAd);
        assertEquals(View.VISIBLE, player.adContainer.getVisibility());
        assertEquals(View.GONE, player.tempLayout.getVisibility());
        assertSame(player.containerLayout, player.adContainer.getChildAt(0));
    }
}
