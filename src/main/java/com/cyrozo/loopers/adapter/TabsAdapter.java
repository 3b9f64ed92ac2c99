package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyrozo.loopers.R;

import java.util.ArrayList;

/**
 * Ties a TabHost to a ViewPager: each tab is a Fragment page, choosing a tab turns the pager and
 * swiping the pager selects the tab. The selected tab's indicator (public_tabs_item) gets the main
 * colour and its underline.
 */
public class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener {
    private final Context mContext;
    private final TabHost mTabHost;
    private final ViewPager mViewPager;
    /** The caller's array: indicators it stores after construction are seen here. */
    private final View[] mTabIndicators;
    private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

    static final class TabInfo {
        private final Class<?> clss;
        private final Bundle args;

        TabInfo(Class<?> clss, Bundle args) {
            this.clss = clss;
            this.args = args;
        }
    }

    /** Tab content is shown by the ViewPager, so each tab gets an empty view. */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * The last argument is not used by this adapter (MoneyActivity passes 0).
     */
    public TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager, View[] tabIndicators, int type) {
        super(activity.getSupportFragmentManager());
        mContext = activity;
        mTabHost = tabHost;
        mViewPager = pager;
        mTabIndicators = tabIndicators;
        mTabHost.setOnTabChangedListener(this);
        mViewPager.setAdapter(this);
        mViewPager.setOnPageChangeListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        mTabs.add(new TabInfo(clss, args));
        notifyDataSetChanged();
        mTabHost.addTab(tabSpec);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = mTabs.get(position);
        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
    }

    @Override
    public void onTabChanged(String tabId) {
        int position = mTabHost.getCurrentTab();
        mViewPager.setCurrentItem(position);
        switchTabBackground(mTabHost, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab must not pull focus away from the page the user is swiping.
        TabWidget widget = mTabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mTabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Highlights the indicator at index (main-colour text, underline shown) and dims the others.
     */
    public void switchTabBackground(TabHost tabHost, int index) {
        for (int i = 0; i < mTabIndicators.length; i++) {
            View indicator = mTabIndicators[i];
            if (indicator == null) {
                continue;
            }
            boolean selected = i == index;
            TextView text = (TextView) indicator.findViewById(R.id.pub_tv_tab);
            View line = indicator.findViewById(R.id.pub_tv_tab_line);
            if (text != null) {
                text.setTextColor(mContext.getResources().getColor(selected ? R.color.main_color : R.color.gray));
            }
            if (line != null) {
                line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
