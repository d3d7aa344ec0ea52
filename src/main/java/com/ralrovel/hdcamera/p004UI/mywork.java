package com.ralrovel.hdcamera.p004UI;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrovel.hdcamera.R;

import g.b.k.h_2;
import g.m.a.i_2;
import g.m.a.p;

import java.util.ArrayList;

public class mywork extends h_2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public class TabPagerAdapter extends p {
        public TabPagerAdapter(i_2 fm) {
            super(fm);
        }

        // page count
        @Override
        public int c() {
            // Two pages. onCreate styles tab indexes 0 and 1 only, so changing this count means
            // updating those lines too.
            return 2;
        }

        // page title
        @Override
        public CharSequence d(int position) {
            // No titles are supplied. The visible labels come from the custom tab views set up in
            // onCreate.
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
        TabPagerAdapter adapter=new TabPagerAdapter(k());
        // With only two pages, a limit of 2 keeps both pages attached while switching.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(adapter);

        // This must follow setAdapter, because the tabs are built from the adapter's pages and the
        // index lookups below need them to exist.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.g(0).a(R.layout.custom_tab);
        tabLayout.g(1).a(R.layout.custom_tab);


        ((TextView)tabLayout.g(0).e.findViewById(R.id.tabtxt)).setText("VIDEO");
        ((TextView)tabLayout.g(1).e.findViewById(R.id.tabtxt)).setText("IMAGE");

        ((TextView) tabLayout.g(0).e.findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.black));

        ((TextView)tabLayout.g(1).e.findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.colorAccent));



        // Selection recolors the label and reselection leaves it alone. The initial black and
        // accent colors stay until the first callback.
        TabLayout.d tabListener = new TabLayout.d() {
            @Override
            public void b(TabLayout.g_2 tab) {
                ((TextView)tab.e.findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.colorPrimary));

                }

            @Override
            public void c(TabLayout.g_2 tab) {
                ((TextView)tab.e.findViewById(R.id.tabtxt)).setTextColor(getResources().getColor(R.color.black_gray));
            }

            @Override
            public void a(TabLayout.g_2 tab) {

            }
        };
        // register the tab selection listener once
        if (!tabLayout.N.contains(tabListener)) {
            tabLayout.N.add(tabListener);
        }


    }
}
