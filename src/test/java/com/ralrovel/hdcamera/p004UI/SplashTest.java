package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrovel.hdcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.downloads.AppConfig;
import app.downloads.InterstitialAdManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the Splash launcher against remote values, a local HTTP server for the more-apps list and
 * hand-made app-open ads, and follows where each run goes: StartActivity after the splash,
 * thankyou_activity for the list. Splash, AppConfig, SplashOpenAds and InterstitialAdManager keep
 * state in static fields that outlive a test, so resetProcessState restores known values around
 * every test. Time moves only when a test idles the paused main looper, so the splash's delays run
 * under the test's control.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only tests that call startServer bind it to a port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    @After
    public void resetProcessState() {
        System.clearProperty("remoteconfig.file");
        Splash.items.clear();
        AppConfig.splashOpenAdOnline = "no";
        AppConfig.splashOpenAdShow = "yes";
        AppConfig.interstitialAdUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AppConfig.nativeAdUnit = "YOUR_NATIVE_AD_UNIT_ID";
        Splash.maxInterstitialShows = 5;
        Splash.interstitialClickInterval = 2;
        Splash.interstitialCooldownMillis = 30000;
        Splash.firstInterstitialShown = false;
        SplashOpenAds.appOpenAd = null;
        SplashOpenAds.isLoading = SplashOpenAds.loadFailed = SplashOpenAds.isShowingAd = false;
        InterstitialAdManager.interstitialAd = null;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Each call removes and returns the oldest start not yet read, or null when none is left, so
     * two calls in a row tell one launch from two.
     */
    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Moves the main looper's clock ahead and runs every task that falls due by then.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the real HTTP call finish and its answer reach the main thread. */
    private void awaitAnswer(int expectedItems) throws Exception {
        // takeRequest blocks for up to 10 s. If no request arrives it returns null, and the next
        // line fails with a NullPointerException.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/console/api/api.php", request.getPath());
        assertEquals("account_name=hdcamera", request.getBody().readUtf8());
        // Each round sleeps 20 ms of real time for the request's background thread, then runs 10
        // ms of main-looper work to deliver the posted answer. It always makes at least 25 rounds,
        // because with expectedItems 0 the count matches before the answer arrives. It gives up
        // after 250 rounds, about 5 s of sleep, if the count never matches.
        for (int i = 0; i < 250 && (i < 25 || Splash.items.size() != expectedItems); i++) {
            Thread.sleep(20);
            idle(10);
        }
    }

    private void startServer() throws Exception {
        int port = Uri.parse(app.getString(R.string.more_apps_base_url)).getPort();
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    @Test
    public void launchAppliesRemoteValuesAndReachesStartActivity() throws Exception {
        File values = folder.newFile("remote.properties");
        try (FileWriter out = new FileWriter(values)) {
            out.write("googal_intrestial=inter-unit\ngoogle_native=\nginter_Ads_click_count=4\n"
                    + "ginter_max_inter_ads_show=3\nginter_CountDownTimer=1500\nfirsttime_adsopen=true\n"
                    + "splashopenad_online=yes\nsplash_openad_show=no\n");
        }
        System.setProperty("remoteconfig.file", values.getPath());

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Two seconds of looper time let the splash reach its end and start StartActivity.
        idle(2000);

        assertTrue(splash.initialized);
        assertEquals("inter-unit", AppConfig.interstitialAdUnit);
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", AppConfig.nativeAdUnit);
        assertEquals(4, Splash.interstitialClickInterval);
        assertEquals(3, Splash.maxInterstitialShows);
        assertEquals(1500, Splash.interstitialCooldownMillis);
        assertTrue(Splash.firstInterstitialShown);
        assertTrue(SplashOpenAds.isLoading);
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertEquals(new ComponentName(app, StartActivity.class), nextStarted(splash).getComponent());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void moreAppsListReachesTheExitGridWithoutThisApp() throws Exception {
        startServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(
                "{\"DATA\":[{\"ID\":1,\"Name\":\"Photo Editor\",\"PackageName\":\"com.example.photo\",\"Icon\":\"\"},"
                        + "{\"ID\":2,\"Name\":\"HD Camera\",\"PackageName\":\"com.ralrovel.hdcamera\",\"Icon\":\"\"},"
                        + "{\"ID\":3,\"Name\":\"Video Player\",\"PackageName\":\"com.example.video\",\"Icon\":\"\"}]}"));
        Robolectric.buildActivity(Splash.class).setup();
        awaitAnswer(2);
        assertEquals(2, Splash.items.size());

        thankyou_activity exit = Robolectric.buildActivity(thankyou_activity.class).setup().get();
        idle(100);
        RecyclerView grid = exit.findViewById(R.id.moreApp_recyclerView);
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertEquals("Photo Editor", ((TextView) grid.getChildAt(0).findViewById(R.id.rv_textView)).getText().toString());
        assertEquals("Video Player", ((TextView) grid.getChildAt(1).findViewById(R.id.rv_textView)).getText().toString());
        assertEquals(View.GONE, exit.findViewById(R.id.null_text).getVisibility());

        grid.getChildAt(1).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.video"), nextStarted(exit).getData());
        // no market app: Install falls back to the web page
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.photo"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        grid.getChildAt(0).findViewById(R.id.btn_ins).performClick();
        assertEquals(web.getData(), nextStarted(exit).getData());
    }

    @Test
    public void failedAnswerAddsNothingAndTheExitScreenSaysSo() throws Exception {
        startServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(Splash.class).setup();
        awaitAnswer(0);
        assertTrue(Splash.items.isEmpty());

        thankyou_activity exit = Robolectric.buildActivity(thankyou_activity.class).setup().get();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.null_text).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.moreAppText).getVisibility());
        assertNull(((RecyclerView) exit.findViewById(R.id.moreApp_recyclerView)).getAdapter());
    }

    /** An ad that shows and is closed at once, as a filled ad would report. */
    static class ShownAd extends AppOpenAd {
        /**
         * Reports the ad as shown and then dismissed inside the same call, with no looper step in
         * between, after the base show has run.
         */
        @Override
        public void show(Activity activity, FullScreenContentCallback callback) {
            super.show(activity, callback);
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Test
    public void splashAdShowsOnResumeAndStartOpensWhenClosed() {
        ShownAd ad = new ShownAd();
        SplashOpenAds.appOpenAd = ad;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(2000);
        assertEquals(1, ad.showRequests);
        assertNull(nextStarted(splash));
        idle(50);
        assertEquals(new ComponentName(app, StartActivity.class), nextStarted(splash).getComponent());
        assertNull(SplashOpenAds.appOpenAd);
        assertTrue(FirebaseAnalytics.getInstance(app).events.contains("splashappopen_dismiss"));
    }

    @Test
    public void splashAdThatFailsToShowStillOpensTheStartScreen() {
        SplashOpenAds.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError("not ready"));
            }
        };
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(2000);
        assertEquals(new ComponentName(app, StartActivity.class), nextStarted(splash).getComponent());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingAndReturningDuringTheSplashOpensTheStartScreenOnce() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        idle(1000);
        controller.pause().stop().restart().start().resume();
        idle(5000);
        assertEquals(new ComponentName(app, StartActivity.class), nextStarted(controller.get()).getComponent());
        assertNull(nextStarted(controller.get()));
    }

    @Test
    public void splashAdSkippedAfterFailedLoad() {
        ShownAd ad = new ShownAd();
        SplashOpenAds.appOpenAd = ad;
        SplashOpenAds.loadFailed = true;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(2000);
        assertEquals(0, ad.showRequests);
        assertEquals(new ComponentName(app, StartActivity.class), nextStarted(splash).getComponent());
    }
}
