/*
 * Forwards lifecycle events to AppOpenManager: ON_PAUSE to onPause, ON_RESUME to onResume and
 * ON_START to onStart. Each event calls at most one method and then returns, and any other event
 * calls nothing. When a logger is passed, a method runs only if the logger approves the call; with
 * no logger it always runs.
 */
package com.ralrovel.hdcamera.p004UI;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.MethodCallsLogger;

/** Dispatches lifecycle events to the annotated methods of {@link AppOpenManager}. */
@SuppressWarnings("unused")
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager mManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        mManager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // AppOpenManager has no method for every event, so the pass made for those does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mManager.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mManager.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mManager.onStart();
            }
            return;
        }
    }
}
