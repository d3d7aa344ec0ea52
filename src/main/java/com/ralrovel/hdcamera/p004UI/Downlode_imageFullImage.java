/*
 * Shows the image files from VideoFragment.videoFiles full-screen in a ViewPager, opening at the
 * index passed as the "pos" extra, with buttons that share or delete whichever page is on screen.
 * The page-change listener keeps current in step with the visible page, and both buttons index the
 * shared list with it, so the list must keep that index valid while the screen is open. On create
 * it also loads a Facebook native ad when a network is connected; with no network it hides the ad
 * bar and shows a toast instead. It also flips the image_video_count preference between 1 and 2.
 */
package com.ralrovel.hdcamera.p004UI;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralrovel.hdcamera.R;

import app.downloads.NativeAdEventListener;
import app.downloads.VideoFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Downlode_imageFullImage extends AppCompatActivity {
    public Button deleteButton;
    /**
     * Start page, read from the "pos" extra and 0 when the extra is absent; it is applied through
     * setCurrentItem once the adapter is set.
     */
    public int position;
    public ImageView backButton;
    public String imagePath = "";
    public Button shareButton;
    public FrameLayout deleteLayout;
    public ViewPager viewPager;
    /**
     * Index of the page on screen, written by onPageSelected and read by share and delete; it
     * starts at 0, which matches a start page of 0.
     */
    public int current;
    /**
     * onCreate replaces this with the list object VideoFragment holds, so the pager and the
     * buttons see that list's contents as they are at each access.
     */
    public ArrayList<File> imageFiles = new ArrayList<>();
    public UnifiedNativeAd nativeAd;
    public NativeAd fbNativeAd;
    public FrameLayout tempLayout;
    public NativeAdLayout nativeAdContainer;
    public RelativeLayout adBottom;
    public FrameLayout adPlaceholder;
    public LinearLayout adContainer;
    public SharedPreferences shPre;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullimage);
        this.tempLayout = findViewById(R.id.lytTemp);
        this.nativeAdContainer = findViewById(R.id.native_ad_container);
        this.adPlaceholder = findViewById(R.id.fl_adplaceholder);
        this.adBottom = findViewById(R.id.ad_bottom);
        // Stays false unless the active network reports both available and connected; a null
        // network info or any exception during the query leaves it false.
        boolean hasActiveInternetConnection = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                hasActiveInternetConnection = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        if (hasActiveInternetConnection) {
            // The load result reaches the listener set on the next line, which receives this
            // activity.
            this.fbNativeAd = new NativeAd(this, "--CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID");
            this.fbNativeAd.setAdListener(new NativeAdEventListener(this));

            this.fbNativeAd.loadAd();
        } else {
            // GONE, so the bar takes no space.
            this.adBottom.setVisibility(View.GONE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        this.shPre = getApplicationContext().getSharedPreferences("status_saver_pref", Context.MODE_PRIVATE);
        this.editor = this.shPre.edit();
        // Extras are null when the intent carries none, which is why imagePath is read only under
        // the null check below.
        Bundle intent = getIntent().getExtras();

        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Downlode_imageFullImage.this.finish();
            }
        });

        this.deleteLayout = findViewById(R.id.del);
        this.position = getIntent().getIntExtra("pos", 0);

        this.viewPager = findViewById(R.id.View);
        imageFiles = VideoFragment.videoFiles;
        shareButton = findViewById(R.id.ivShare);
        deleteButton = findViewById(R.id.ivDownload);
        Log.e("kkk", "imageStoryArraylist1  :::  ...." + imageFiles);
        if (intent != null) {
            this.imagePath = intent.getString("image_path");
        }
        // Flips the stored count each time the screen opens: with no stored value the default 1
        // turns it into 2, then 1, then 2, and so on.
        if (shPre.getInt("image_video_count", 1) == 2) {
            editor.putInt("image_video_count", 1).apply();
        } else {
            editor.putInt("image_video_count", 2).apply();
        }
        Log.e("KKKKKKKKKK", "image path ..::" + imageFiles);

        // Only onPageSelected does anything: it records the chosen index so that share and delete
        // act on the visible image.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                Downlode_imageFullImage.this.current = i;
                Log.e("KKKKKKKKK", "onPageSelected ..........." + i);
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Downlode_imageFullImage.this, "Share Image", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.TEXT", Downlode_imageFullImage.this.getResources().getString(R.string.app_name) + "    https://play.google.com/store/apps/details?id=com.ralrovel.hdcamera\n\n");
                // The authority must match a FileProvider the app declares, and the file must lie
                // under that provider's configured paths, or getUriForFile throws
                // IllegalArgumentException.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Downlode_imageFullImage.this, "com.hdcamera.bestfiltercamera.fileProvider", Downlode_imageFullImage.this.imageFiles.get(Downlode_imageFullImage.this.current).getAbsoluteFile()));
                Downlode_imageFullImage.this.startActivity(Intent.createChooser(intent, "Share Using"));
            }
        });

        // Asks for confirmation first: only the positive button deletes, and the negative one just
        // closes the dialog.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(Downlode_imageFullImage.this).create();
                alertDialog.setTitle("Alert");
                alertDialog.setMessage("Are You Sure Del Image ");
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Takes the file at current from the shared list; the list entry itself
                        // stays in place.
                        File file = new File(Downlode_imageFullImage.this.imageFiles.get(Downlode_imageFullImage.this.current).getAbsolutePath());
                        // Deletion is tried three ways in turn: the path as given, then the
                        // canonical path (resolving links), then Context.deleteFile with the bare
                        // name. The last one deletes in the app's private files directory, so it
                        // is tried only for a file there.
                        boolean deleted = file.delete();
                        if (!deleted) {
                            try {
                                deleted = file.getCanonicalFile().delete();
                            } catch (IOException e) {
                                e.printStackTrace();
                                deleted = false;
                            }
                            if (!deleted && Downlode_imageFullImage.this.getFilesDir().equals(file.getParentFile())) {
                                deleted = Downlode_imageFullImage.this.deleteFile(file.getName());
                            }
                        }

                        // The screen closes after the attempt, whatever its outcome, and the toast
                        // tells the outcome.
                        Downlode_imageFullImage.this.finish();
                        Toast.makeText(Downlode_imageFullImage.this, deleted ? "Delete Successfully" : "Delete Failed", Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialog.show();

            }
        });

        // The adapter must be set before setCurrentItem, because with no adapter or an empty list
        // the pager has no pages and ignores the position.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(Downlode_imageFullImage.this, imagePath, imageFiles);
        viewPager.setAdapter(imagePagerAdapter);
        viewPager.setCurrentItem(position);

        ImagePagerAdapter imagePagerAdapter1 = new ImagePagerAdapter(Downlode_imageFullImage.this, imagePath, imageFiles);
        viewPager.setAdapter(imagePagerAdapter1);
        viewPager.setCurrentItem(position);

    }

    /**
     * Builds one page per file in its list. Each page view is also its own key object, so
     * isViewFromObject compares by identity and destroyItem removes that same view.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public ArrayList<File> imageFiles;
        public Downlode_imageFullImage activity;

        public ImagePagerAdapter(Downlode_imageFullImage activity, String path, ArrayList<File> imageFiles) {
            this.imageFiles = imageFiles;
            this.activity = activity;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            // Reads the list's size on every call, so the count is whatever the list holds when
            // ViewPager asks.
            return this.imageFiles.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            Log.e("KKKKKKK", "path  :: .." + this.imageFiles.get(i).getPath());

            // Inflated without attaching to the pager, so the page is added exactly once, by the
            // addView call below.
            ViewGroup page = (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.image_full_adepter_downlode, viewGroup, false);

            ImageView imageView = page.findViewById(R.id.imgFull);
            Log.e("KKKKKKK", "imageStoryArraylist1.get(position).getPath()    :: .." + this.imageFiles.get(i).getPath());


            // Glide loads the file in the background and sets the image when it is ready; tying
            // the request to the activity lets Glide stop it when the activity is destroyed.
            Glide.with(this.activity).load(this.imageFiles.get(i).getPath()).into(imageView);

            // ViewPager expects instantiateItem to add the view itself, and the returned view is
            // the object that isViewFromObject later matches.
            viewGroup.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

}
