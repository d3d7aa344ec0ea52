/*
 * Plays one video file whose path arrives in the "dow_path" intent extra, and lets the user share
 * or delete it. onCreate shows an interstitial and checks connectivity, then either requests a
 * native ad or hides the bottom ad area. It then starts playback and wires the share and delete
 * buttons. If the unified ad fails in loadNativeAd, a Facebook native ad is requested instead. The
 * one unifiedAd held is replaced on each load and destroyed in onDestroy.
 */
package com.ralrovel.hdcamera.p004UI;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ralrovel.hdcamera.R;

import app.downloads.AppConfig;
import app.downloads.FacebookNativeAdListener;
import app.downloads.InterstitialAdManager;

import java.io.File;
import java.io.IOException;

public class vidoplay extends AppCompatActivity {
    public VideoView videoPreview;
    public String filePath;
    public UnifiedNativeAd unifiedAd;
    public NativeAd facebookAd;
    public VideoView video;
    public FrameLayout deleteButton, shareButton;
    public FrameLayout tempLayout, adPlaceholder;
    public NativeAdLayout adContainer;
    public RelativeLayout bottomAdLayout;
    public LinearLayout containerLayout;

    @Override
    public void onBackPressed() {
        // Ads are cleared before the interstitial is shown, then the player closes.
        AdManager.clearAds();

        InterstitialAdManager.showInterstitial(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoplay);

        tempLayout = findViewById(R.id.lytTemp);
        adContainer = findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bottomAdLayout = findViewById(R.id.ad_bottom);


        InterstitialAdManager.showInterstitial(this);


        boolean isNetwork = false;
        // Any exception from the connectivity service leaves isNetwork false, so the screen
        // behaves as offline.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // The active network must be both available and connected; a null network counts as
            // offline.
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                isNetwork = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        if (isNetwork) {
            loadNativeAd();
        } else {
            // GONE keeps no space for the ad area, and no ad request is made while offline.
            bottomAdLayout.setVisibility(View.GONE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


        videoPreview = findViewById(R.id.video);
        deleteButton = findViewById(R.id.del);
        shareButton = findViewById(R.id.shareimage);
        // If the extra is missing, filePath is null, and String.valueOf in the share and delete
        // handlers turns it into a File named "null".
        filePath = getIntent().getStringExtra("dow_path");
        Log.e("vvvvvvvvvvvvvvvv", "dow_path...............::::" + filePath);


        // Both video and videoPreview look up R.id.video, so they refer to the same VideoView.
        video=findViewById(R.id.video);
        MediaController mediaController= new MediaController(this);
        video.setVideoPath(filePath);
        // The controller and the view are tied both ways so its buttons drive this VideoView;
        // playback then starts without waiting for a tap.
        mediaController.setMediaPlayer(video);
        video.setMediaController(mediaController);
        video.requestFocus();
        video.start();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "    https://play.google.com/store/apps/details?id=com.ralrovel.hdcamera\n"+"\n");
                // The authority must match a FileProvider declared for the app, and getUriForFile
                // throws IllegalArgumentException if the file lies outside that provider's
                // configured paths.
                Uri uri = FileProvider.getUriForFile(vidoplay.this, "com.hdcamera.bestfiltercamera.fileProvider", new File(String.valueOf(filePath)));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created first and then configured through setTitle, setMessage and
                // setButton.
                AlertDialog.Builder builder = new AlertDialog.Builder(vidoplay.this);
                AlertDialog dialog = builder.create();
                dialog.setTitle("Alert");
                dialog.setMessage("Are You Sure Del Image ");
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "no", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface pDialog, int which) {
                        pDialog.dismiss();

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface pDialog, int which) {
                        // Deletion tries up to three ways. First the path as given, then its
                        // canonical form, where an IOException counts as failure. Last,
                        // Context.deleteFile, for a file in the app's private files directory.
                        File file = new File(String.valueOf(filePath));
                        boolean deleted = file.delete();
                        if (!deleted) {
                            try {
                                // getCanonicalFile resolves relative parts and symbolic links,
                                // which can name the file differently from the path as given.
                                deleted = file.getCanonicalFile().delete();
                            } catch (IOException e) {
                                e.printStackTrace();
                                deleted = false;
                            }
                        }

                        // Runs only if both attempts failed and the file sits directly in
                        // getFilesDir(); a path with no parent gives null, which never equals that
                        // directory.
                        if (!deleted && getFilesDir().equals(file.getParentFile())) {
                            deleted = deleteFile(file.getName());
                        }
                        // The player closes either way. For example, a file outside the files
                        // directory that both delete calls refuse ends with "Delete Failed".
                        finish();
                        Toast.makeText(vidoplay.this, deleted ? "Delete Successfully" : "Delete Failed", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
            }
        });


    }


    @Override
    public void onDestroy() {
        // The native ad held for the ad area is released with the screen.
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Requests a native ad for AppConfig.nativeAdUnit. On success the ad is bound into
     * adPlaceholder; on failure tempLayout returns and a Facebook ad is loaded. Both callbacks run
     * after this method returns.
     */
    public final void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnit);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // Destroying the previous ad before keeping the new one means at most one unified
                // ad is held at a time.
                if (unifiedAd != null) {
                    unifiedAd.destroy();
                }
                unifiedAd = unifiedNativeAd;

                tempLayout.setVisibility(View.GONE);
                adPlaceholder.setVisibility(View.VISIBLE);

                // Inflated with no parent; it is attached to adPlaceholder only after every asset
                // is filled.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ads_native_top_gl, null);

                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                // A missing body or call to action is hidden with INVISIBLE, which keeps its
                // space, while a missing icon uses GONE and collapses it.
                if (unifiedNativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }
                // setNativeAd comes after every asset view is set, registering the ad with this
                // view for impression and click tracking.
                adView.setNativeAd(unifiedNativeAd);

                // Clearing the frame first stops a later load from stacking a second ad view on
                // the first.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);

            }
        });


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.e("KKKKKKKKKKKKKK", "Downlodefragment Fragment faild  native ad load");
                // Reverting to the placeholder layout keeps the ad frame from staying visible
                // while empty.
                tempLayout.setVisibility(View.VISIBLE);
                adPlaceholder.setVisibility(View.GONE);

                // fall back to a Facebook native ad
                facebookAd = new NativeAd(vidoplay.this, "--CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID");
                // Load results for the Facebook ad go to a FacebookNativeAdListener built with
                // this activity.
                facebookAd.setAdListener(new FacebookNativeAdListener(vidoplay.this));
                facebookAd.loadAd();

            }
        }).build();


        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
