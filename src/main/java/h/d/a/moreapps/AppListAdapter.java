/*
 * RecyclerView adapter that lists other apps. Each row shows the app's name and a Glide-loaded
 * icon. Both the row and its install button open the app's store page through openAppPage. The
 * list is held as given, so getItemCount and binding read it directly.
 */
package h.d.a.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrovel.hdcamera.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the row views, looked up once for each row inflated from adapter_exit_more_app.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public Button installButton;
        public TextView name;
        public RelativeLayout container;

        public AppViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.rv_imageView);
            installButton = view.findViewById(R.id.btn_ins);
            name = view.findViewById(R.id.rv_textView);
            container = view.findViewById(R.id.main_relayout);
        }
    }

    public Context context;
    public List<AppListResponse.AppInfo> apps;

    public AppListAdapter(Context context, List<AppListResponse.AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        final AppListResponse.AppInfo app = apps.get(position);

        // The selected state is what lets a TextView set to marquee scroll a long name.
        viewHolder.name.setSelected(true);
        viewHolder.name.setText(app.name);
        // The launcher background is shown until the icon URL finishes loading.
        Glide.with(context).load(app.iconUrl).placeholder(R.drawable.ic_launcher_background).into(viewHolder.icon);

        // New listeners are created on every bind and replace those left from the row's previous
        // item, so a recycled row opens the right app.
        viewHolder.container.setOnClickListener(new ContainerClickListener(this, app));

        viewHolder.installButton.setOnClickListener(new InstallButtonClickListener(this, app));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_exit_more_app, parent, false);

        return new AppViewHolder(v);
    }

    /**
     * Tries the market: scheme first and, when no activity handles it, falls back to the Play web
     * page. A failure of the fallback is not caught and propagates to the caller.
     */
    public void openAppPage(Context context, String appPackage) {
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage))
            );
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)
                    )
            );
        }
    }
}
