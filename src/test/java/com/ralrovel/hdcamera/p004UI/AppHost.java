/*
 * Walks the app's screens as a chain of activities. It starts from the launcher intent, lets each
 * screen run on the main looper's clock, records the screen, and then builds whichever explicit
 * activity it started next. Each change follows a device's order: pause the old screen, create the
 * new one, then stop the old one, and destroy it only if it is finishing. The walk ends when a
 * screen starts no activity.
 */
package com.ralrovel.hdcamera.p004UI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Runs the app from its manifest launcher, as a device would, and follows every screen it opens:
 * prints each screen's visible texts and saves a picture of it under target/screens/.
 * Not a test: run it with the README's start command (mvn test -Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        // Robolectric creates no manifest provider by itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.ralrovel.hdcamera.lifecycle-process");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(intent), intent).setup();
        for (int n = 1; ; n++) {
            // 300 ms lets the first posted work draw the screen before its picture is taken; the 5
            // s after that gives delayed work time to start the next screen.
            runMainLooper(Duration.ofMillis(300));
            show(screen.get(), new File(dir, n + "-" + screen.get().getClass().getSimpleName() + ".png"));
            runMainLooper(Duration.ofSeconds(5));
            // Each call removes and returns the oldest started intent, so the loop below drains
            // the queue until an explicit intent is found or none is left.
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            // intents for the system (e.g. the permission request) are only reported
            while (next != null && next.getComponent() == null) {
                System.out.println("   asks the system: " + next.getAction());
                next = shadowOf(screen.get()).getNextStartedActivity();
            }
            if (next == null) {
                return;
            }
            screen.pause();
            ActivityController<? extends Activity> previous = screen;
            screen = Robolectric.buildActivity(activityClass(next), next).setup();
            previous.stop();
            // A screen that is not finishing stays stopped, as it would on a back stack.
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }

    /**
     * Needs an explicit component; asSubclass throws if the named class is not an Activity.
     */
    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Runs the main looper's clock in small steps, leaving real time for network threads. */
    static void runMainLooper(Duration duration) throws InterruptedException {
        // Each step advances the clock 100 ms and sleeps 20 ms of real time, so 5 s of looper time
        // is 50 steps, about 1 s of real time.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, and createBitmap rejects a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png);
    }

    static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is hidden, so the texts inside a
        // hidden group are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
