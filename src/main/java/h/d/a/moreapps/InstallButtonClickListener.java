/*
 * Install-button handler that does the same as the row click: it opens the captured app's store
 * page through the adapter's openAppPage.
 */
package h.d.a.moreapps;

import android.view.View;

public class InstallButtonClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppListResponse.AppInfo app;

    public InstallButtonClickListener(AppListAdapter adapter, AppListResponse.AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override public void onClick(View v) {
        adapter.openAppPage(adapter.context, app.packageName);
    }
}
