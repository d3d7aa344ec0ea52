/*
 * Row click handler that opens the store page for its captured app through the adapter's
 * openAppPage, using the adapter's context.
 */
package h.d.a.moreapps;

import android.view.View;

public class ContainerClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppListResponse.AppInfo app;

    public ContainerClickListener(AppListAdapter adapter, AppListResponse.AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override public void onClick(View v) {
        adapter.openAppPage(adapter.context, app.packageName);
    }
}
