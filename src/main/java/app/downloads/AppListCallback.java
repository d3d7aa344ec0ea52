package app.downloads;

import android.util.Log;

import com.ralrovel.hdcamera.UI.Splash;

import h.d.a.moreapps.AppListResponse;

public class AppListCallback implements n.d<AppListResponse> {

    public final Splash splash;

    public AppListCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(n.b<AppListResponse> call, n.x<AppListResponse> response) {
        // Items are added only when response.a.m is 200. Otherwise response.a.l is logged.
        if (response.a.m==200) {
            if (!response.b.apps.isEmpty()) {
                for (int i = 0; i < response.b.apps.size(); i++) {
                    // Each entry is copied field by field into a new AppInfo.
                    AppListResponse.AppInfo appInfo = new AppListResponse.AppInfo();
                    appInfo.appId = response.b.apps.get(i).appId;
                    appInfo.name = response.b.apps.get(i).name;
                    appInfo.packageName = response.b.apps.get(i).packageName;
                    appInfo.iconUrl = response.b.apps.get(i).iconUrl;

                    // skip this app itself
                    if (!appInfo.packageName.equals(splash.getPackageName())) {
                        // Splash.items is never cleared here, so each successful response appends
                        // to what is already there.
                        Splash.items.add(appInfo);
                    }
                }
            }
        } else {
            Log.e("rrr1", "....AppList...response :: " + response.a.l);
        }
    }

    @Override
    public void b(n.b<AppListResponse> call, Throwable t) {
        call.cancel();
    }
}
