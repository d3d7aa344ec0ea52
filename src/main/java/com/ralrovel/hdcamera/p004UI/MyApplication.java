/*
 * Sets up process-wide state at app start: it stores itself in two static fields, opens the
 * MY_PREFS_NAME preferences and initializes OneSignal push with an app id. Finally it creates the
 * AppOpenManager, which registers itself for lifecycle callbacks.
 */
package com.ralrovel.hdcamera.p004UI;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.OneSignal;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static SharedPreferences prefs;
    public static MyApplication appInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        appInstance = this;
        prefs = getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);


        // Log output is verbose and visual alerts are off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // one for the whole process: tries its app-open ad whenever the app comes to the foreground
        new AppOpenManager(this);


    }


}
