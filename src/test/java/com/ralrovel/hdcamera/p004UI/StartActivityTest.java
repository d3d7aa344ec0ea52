package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Checks StartActivity's permission flow and its buttons. Creating the activity requests
 * PERMISSIONS when they are not held. A refusal brings up a dialog whose positive button asks
 * again and whose negative button opens the app's settings page and finishes. The buttons lead to
 * MainActivity and mywork, back leads to thankyou_activity, and an ad with no fill leaves the
 * fallback layout showing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next activity of the app that was started (the permission request is the system's). */
    private ComponentName nextScreen(StartActivity start) {
        // Permission requests are also recorded as starts, with no component, and those are
        // skipped. If no app screen was started, the queue runs out, the call returns null and the
        // loop throws.
        Intent intent = shadowOf(start).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(start).getNextStartedActivity();
        }
        return intent.getComponent();
    }

    private AlertDialog refuse(StartActivity start) {
        // Builds one PERMISSION_DENIED per requested permission, in the same order, and passes
        // them as the result for the activity's own request code. It returns the latest dialog
        // shown, or null if none ever was.
        int[] denied = new int[StartActivity.PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        start.onRequestPermissionsResult(StartActivity.PERMISSION_REQUEST, StartActivity.PERMISSIONS, denied);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusedPermissionsDialogAsksAgainOrOpensSettings() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(start).getLastRequestedPermission();
        assertArrayEquals(StartActivity.PERMISSIONS, first.requestedPermissions);

        AlertDialog dialog = refuse(start);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // A new request object proves the positive button asked again rather than only closing the
        // dialog.
        assertNotSame(first, shadowOf(start).getLastRequestedPermission());

        refuse(start).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(start).getNextStartedActivityForResult().intent;
        // Earlier for-result starts, the permission requests, come first in the queue and are
        // passed over.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(start).getNextStartedActivityForResult().intent;
        }
        assertEquals(Uri.parse("package:com.ralrovel.hdcamera"), settings.getData());
        assertTrue(start.isFinishing());
    }

    @Test
    public void grantedPermissionsAreNotAskedForAgain() {
        shadowOf(app).grantPermissions(StartActivity.PERMISSIONS);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(start).getLastRequestedPermission());
        // With the permissions held, even a denied result brings up no dialog.
        assertNull(refuse(start));
    }

    @Test
    public void buttonsOpenCameraAndWorkAndBackOpensExitScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start_camera).performClick();
        assertEquals(new ComponentName(app, MainActivity.class), nextScreen(start));
        start.findViewById(R.id.btn_my_work).performClick();
        assertEquals(new ComponentName(app, mywork.class), nextScreen(start));
        start.onBackPressed();
        assertEquals(new ComponentName(app, thankyou_activity.class), nextScreen(start));
        // Back opens the exit screen but leaves StartActivity open.
        assertFalse(start.isFinishing());
    }

    @Test
    public void unfilledAdShowsTheFallback() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.tempBigLayout.getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.fl_adplaceholder).getVisibility());
    }
}
