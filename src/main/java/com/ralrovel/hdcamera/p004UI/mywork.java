/*
 * Shows a two-page swipeable screen under a tab strip, with a VideoListFragment on the first page
 * and a VideoFragment on the second. onCreate connects the pager to TabPagerAdapter and links the
 * TabLayout to the pager. It then gives each generated tab the custom_tab layout, a label and a
 * starting color. A selection listener recolors labels afterwards. The tab code fetches tabs 0 and
 * 1 by index without null checks, so it depends on the adapter reporting exactly two pages.
 */
package com.ralrovel.hdcamera.p004UI;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrovel.hdcamera.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.downloads.VideoFragment;
import app.downloads.VideoListFragment;

public class mywork extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Supplies pages by position; FragmentPagerAdapter keeps each created fragment and calls
     * getItem again only when none exists for that position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return 2;
        }

        // page 0 is the VIDEO tab, page 1 the IMAGE tab
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new VideoListFragment() : new VideoFragment();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are returned, since the labels come from the custom views set in onCreate.
            return null;
        }
    }

    private ArrayList<String> imageList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);
        viewPager=findViewById(R.id.viewpager);
        tabLayout=findViewById(R.id.tablayout);
        TabPagerAdapter adapter=new TabPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive, so swiping never rebuilds
        // either one.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call or they would be discarded.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setCustomView(R.layout.custom_tab);
        tabLayout.getTabAt(1).setCustomView(R.layout.custom_tab);


        ((TextView)tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabtxt)).setText("VIDEO");
        ((TextView)tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabtxt)).setText("IMAGE");

        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.black));

        ((TextView)tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.colorAccent));



        // The starting colors above are set directly, black for VIDEO and accent for IMAGE,
        // because the listener does not fire for the current selection. It only switches a newly
        // selected label to colorPrimary and a deselected one to black_gray.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView)tab.getCustomView().findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.colorPrimary));

                }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView)tab.getCustomView().findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.black_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // register the tab selection listener once
        tabLayout.addOnTabSelectedListener(tabListener);


    }
}
