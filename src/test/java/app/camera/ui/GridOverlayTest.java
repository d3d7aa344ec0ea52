/*
 * Checks that the grid overlay draws by the preference_grid preference: no lines by default, four
 * for the 3x3 grid and two for the crosshair. It also checks that OverlayRefreshTask invalidates
 * the overlay.
 */
package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;

import com.ralrovel.hdcamera.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class GridOverlayTest {
    /**
     * Draws onto a fresh Canvas and returns its shadow, so each call's line history starts from
     * zero.
     */
    private ShadowCanvas draw(GridOverlay overlay) {
        Canvas canvas = new Canvas();
        overlay.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void gridFollowsPreferenceGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridOverlay overlay = activity.applicationInterface.overlay;
        // A 300x600 layout puts the 3x3 thirds at x=100 and 200 and at y=200 and 400.
        overlay.layout(0, 0, 300, 600);
        assertEquals(0, draw(overlay).getLinePaintHistoryCount());

        activity.preferences.edit().putString("preference_grid", "preference_grid_3x3").apply();
        shadowOf(overlay).clearWasInvalidated();
        new OverlayRefreshTask(activity.applicationInterface).run();
        assertTrue(shadowOf(overlay).wasInvalidated());
        ShadowCanvas canvas = draw(overlay);
        assertEquals(4, canvas.getLinePaintHistoryCount());
        assertEquals(100f, canvas.getDrawnLine(0).startX, 0.01f);
        assertEquals(400f, canvas.getDrawnLine(3).startY, 0.01f);

        // No refresh task runs here, so the line count of 2 shows that draw reads the preference
        // at draw time.
        activity.preferences.edit().putString("preference_grid", "preference_grid_crosshair").apply();
        assertEquals(2, draw(overlay).getLinePaintHistoryCount());
    }
}
