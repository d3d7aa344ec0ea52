/*
 * Handles the Retrofit reply for the more-apps list. On a 200 response it copies each app's id,
 * name, package name and icon URL into a new AppInfo and appends it to the shared static
 * Splash.items list, leaving out the entry whose package name equals the running app's. Any other
 * code only logs the message, and a failed call is cancelled.
 */
package app.downloads;

import android.util.Log;

import com.ralrovel.hdcamera.p004UI.Splash;

import h.d.a.moreapps.AppListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppListCallback implements Callback<AppListResponse> {

    public final Splash splash;

    public AppListCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Call<AppListResponse> call, Response<AppListResponse> response) {
        // Items are added only when the response code is 200. Otherwise its message is logged.
        if (response.code()==200) {
            if (!response.body().apps.isEmpty()) {
                for (int i = 0; i < response.body().apps.size(); i++) {
                    AppListResponse.AppInfo appInfo = new AppListResponse.AppInfo();
                    appInfo.appId = response.body().apps.get(i).appId;
                    appInfo.name = response.body().apps.get(i).name;
                    appInfo.packageName = response.body().apps.get(i).packageName;
                    appInfo.iconUrl = response.body().apps.get(i).iconUrl;

                    // skip this app itself
                    if (!appInfo.packageName.equals(splash.getPackageName())) {
                        // Splash.items is static and is not cleared here, so each successful
                        // response appends to whatever earlier responses already added.
                        Splash.items.add(appInfo);
                    }
                }
            }
        } else {
            Log.e("rrr1", "....AppList...response :: " + response.message());
        }
    }

    @Override
    public void onFailure(Call<AppListResponse> call, Throwable t) {
        call.cancel();
    }
}
