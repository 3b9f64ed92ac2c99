/*
 * Shows the user's parking and reservation lists as two swipeable fragment pages under a title
 * bar. onCreate builds both fragments once into fragmentList and serves them through a
 * FragmentStatePagerAdapter. On each page change, it retitles the bar and shows the marker view,
 * v1 or v2, for the selected page.
 */
package com.cyrozo.loopers.ui.chouti;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

import java.util.ArrayList;

public class OrderActivity extends FragmentActivity {
    TitleBar pub_title;
    View v1,v2;
    Fragment f1, f2;
    ViewPager viewpager;
    /**
     * Page order: index 0 is the history fragment and index 1 the reservation fragment;
     * onPageSelected depends on this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private Fragment currentFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order);
        pub_title = (TitleBar) findViewById(R.id.pub_title);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        pub_title.setBack("", true);
        pub_title.setTitle("我的停车", true);
        viewpager=(ViewPager) findViewById(R.id.viewpager);

        // Built once here; getItem hands back these same instances.
        final HistoryActivity historyActivity=new HistoryActivity();
        final YuyueOrderActivity yuyueOrderActivity=new YuyueOrderActivity();
        fragmentList.add(historyActivity);
        fragmentList.add(yuyueOrderActivity);

        viewpager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 titles the bar for parking and shows v1, and position 1 titles it for
                // reservations and shows v2. INVISIBLE keeps the hidden marker's space in the
                // layout.
                switch (position){
                    case 0:
                        pub_title.setTitle("我的停车", true);
                        v1.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        pub_title.setTitle("我的预约", true);
                        v1.setVisibility(View.INVISIBLE);
                        v2.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        // Set after the listener is attached, so onPageSelected gives this first page its title and markers.
        viewpager.setCurrentItem(1);

    }
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt fragment instead of creating one, so the adapter always gets
            // the same object for a given position.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }



        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }



    }
}
