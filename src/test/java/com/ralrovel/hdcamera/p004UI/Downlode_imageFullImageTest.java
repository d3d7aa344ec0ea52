/*
 * Tests the full-screen image viewer, opened the way the gallery opens it. Three images are
 * written, the IMAGE tab's row 1 is tapped, and the intent that tap started builds the viewer.
 * Rows run newest first, so pages 0, 1 and 2 hold newest.jpg, middle.png and oldest.jpg. The tests
 * cover the start page, back, share and delete on the page shown, and the native ad area falling
 * back from one ad network to another.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ralrovel.hdcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.downloads.AdmobNativeLoadListener;
import app.downloads.Gallery;
import app.downloads.NativeAdEventListener;
import app.downloads.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class Downlode_imageFullImageTest {
    private File oldest, middle;
    private Downlode_imageFullImage viewer;

    /** Opens the viewer as the IMAGE tab does when its second row is tapped. */
    @Before
    public void openViewerFromTheGallery() throws Exception {
        oldest = Gallery.put("oldest.jpg", 1_000_000);
        middle = Gallery.put("middle.png", 2_000_000);
        Gallery.put("newest.jpg", 3_000_000);
        mywork gallery = Gallery.open();
        Gallery.row(Gallery.page(gallery, VideoFragment.class).recyclerView, 1).findViewById(R.id.imagea).performClick();
        // Building from the started intent gives the viewer the same path and position extras a
        // device would.
        viewer = Robolectric.buildActivity(Downlode_imageFullImage.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        // Idling runs the work the viewer posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtTheTappedImageAndBackCloses() {
        assertEquals(3, viewer.viewPager.getAdapter().getCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // current must follow the shown page along with the pager's own index.
        assertEquals(1, viewer.current);
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareAndDeleteActOnThePageShown() {
        Uri stream;
        viewer.findViewById(R.id.ivShare).performClick();
        stream = Gallery.sharedStream(viewer);
        assertEquals("com.hdcamera.bestfiltercamera.fileProvider", stream.getAuthority());
        assertEquals(middle.getName(), stream.getLastPathSegment());

        // Page 2 is oldest.jpg, and share must act on the page now shown, not the one the viewer
        // opened at.
        viewer.viewPager.setCurrentItem(2);
        viewer.findViewById(R.id.ivShare).performClick();
        assertEquals(oldest.getName(), Gallery.sharedStream(viewer).getLastPathSegment());

        // ivDownload deletes here. Declining keeps the file and the viewer open; confirming
        // removes only this page's file and finishes the viewer.
        viewer.findViewById(R.id.ivDownload).performClick();
        Gallery.answer(false);
        assertTrue(oldest.exists());
        assertFalse(viewer.isFinishing());
        viewer.findViewById(R.id.ivDownload).performClick();
        Gallery.answer(true);
        assertFalse(oldest.exists());
        assertTrue(middle.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void nativeAdFillsItsAreaAndFallsBackBetweenNetworks() {
        // Each listener is built for the viewer and acts on its views and ad fields.
        NativeAd held = viewer.fbNativeAd;
        new NativeAdEventListener(viewer).onAdLoaded(held);
        assertEquals(View.VISIBLE, viewer.nativeAdContainer.getVisibility());
        assertSame(viewer.adContainer, viewer.nativeAdContainer.getChildAt(0));

        // An error hides the container, shows tempLayout and replaces fbNativeAd with a new ad, so
        // the earlier reference proves the swap.
        new NativeAdEventListener(viewer).onError(held, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, viewer.nativeAdContainer.getVisibility());
        assertEquals(View.VISIBLE, viewer.tempLayout.getVisibility());
        assertNotSame(held, viewer.fbNativeAd);

        // An ad with no body and no icon checks how missing parts are hidden: the body becomes
        // INVISIBLE and keeps its space, while the icon becomes GONE.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Install"; }
            public com.google.android.gms.ads.formats.NativeAd.Image getIcon() { return null; }
            public void destroy() { }
        };
        // An AdMob load must replace the temporary layout with a UnifiedNativeAdView inside
        // adPlaceholder.
        new AdmobNativeLoadListener(viewer).onUnifiedNativeAdLoaded(ad);
        assertSame(ad, viewer.nativeAd);
        assertEquals(View.GONE, viewer.tempLayout.getVisibility());
        assertEquals(View.VISIBLE, viewer.adPlaceholder.getVisibility());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) viewer.adPlaceholder.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
    }
}
