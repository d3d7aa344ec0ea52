/*
 * Builds a closing screen with yes, no and rate buttons, an optional native ad and a grid of other
 * apps. Each button gets a listener object constructed with this activity. A native ad is
 * requested only when the device reports a connected active network, and both the loaded-ad and
 * failure callbacks receive the ad placeholder frame. The app grid is filled from the list held in
 * Splash.items; when that list is null or empty, an empty-state text replaces the section heading.
 */
package com.ralrovel.hdcamera.p004UI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralrovel.hdcamera.R;

import androidx.appcompat.app.AppCompatActivity;

import app.downloads.AppConfig;
import app.downloads.AdLoadListener;
import app.downloads.NoClickListener;
import app.downloads.RateClickListener;
import app.downloads.UnifiedAdLoadedListener;
import app.downloads.YesClickListener;
import h.d.a.moreapps.AppListAdapter;
import h.d.a.moreapps.AppListResponse;

import java.util.List;

public class thankyou_activity extends AppCompatActivity {
    public UnifiedNativeAd nativeAd;
    public FrameLayout tempLayout;
    public NativeAdLayout adContainer;

    public TextView moreAppText, emptyText;
    public RecyclerView moreAppRecycler;
    public StaggeredGridLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_activity);


        tempLayout = findViewById(R.id.lytTemp);
        adContainer = findViewById(R.id.native_ad_container);

        moreAppText = findViewById(R.id.moreAppText);
        emptyText = findViewById(R.id.null_text);
        moreAppRecycler = findViewById(R.id.moreApp_recyclerView);

        findViewById(R.id.btn_yes).setOnClickListener(new YesClickListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new NoClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(this));


        // getActiveNetworkInfo returns null when no network is active, so the null check treats
        // that case as offline and no ad is requested.
        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        boolean isConnected = (activeNetworkInfo != null && activeNetworkInfo.isConnected());

        if (isConnected) {

            AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnit);
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

            builder.forUnifiedNativeAd(new UnifiedAdLoadedListener(this, frameLayout));

            // The loader is built only after both callbacks are attached; loadAd returns at once
            // and its outcome arrives through those listeners.
            AdLoader adLoader = builder.withAdListener(new AdLoadListener(this, frameLayout)).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }

        List<AppListResponse.AppInfo> items = Splash.items;
        if (items!=null && !items.isEmpty()) {
            // Three columns scrolling vertically; the staggered layout lets tiles of differing
            // heights pack without fixed rows.
            layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            moreAppRecycler.setLayoutManager(layoutManager);
            moreAppRecycler.setAdapter(new AppListAdapter(this, Splash.items));
        } else {
            emptyText.setVisibility(View.VISIBLE);
            // GONE also removes the heading's space from the layout, leaving only the empty-state
            // text.
            moreAppText.setVisibility(View.GONE);
        }



    }
    @Override
    public void onPause() {
        super.onPause();

    }

}
