/*
 * Checks that, once Robolectric has created the application, MyApplication has stored itself in
 * both static fields, kept its private MY_PREFS_NAME preferences object, and handed itself to
 * OneSignal with verbose logging.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void onCreateKeepsTheAppAndItsPreferences() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        assertSame(app, MyApplication.appInstance);
        // assertSame needs the very same preferences object, not just an equal one, and
        // getSharedPreferences returns one cached instance per name.
        assertSame(app.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE), MyApplication.prefs);
        assertSame(app, OneSignal.context);
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logLevel);
    }
}
