/*
 * Hosts the wallet screen: a TabHost paired with a ViewPager through TabsAdapter, with a single
 * tab that shows MoneyFragment as type 1. exInitView sets up the title bar and then calls
 * initActivity. initActivity prepares the TabHost, builds the tab's indicator view, adds the tab
 * with its argument bundle, selects it, and has the adapter style index 0.
 */
package com.cyrozo.loopers.ui.chouti;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.TabsAdapter;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.widget.TitleBar;

public class MoneyActivity extends BaseActivity {

    @ViewInject(android.R.id.tabhost)
    private TabHost mTabHost;
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @ViewInject(R.id.pub_vp_content)
    private ViewPager mViewPager;
    /**
     * Indicator views shared with TabsAdapter by reference; only slot 0 is ever filled, so slot 1
     * stays null.
     */
    private View[] mTabIndicators = new View[2];
    private TabsAdapter mTabAdapter;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();


    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();


    }

    @Override
    protected int exInitLayout() {

        return R.layout.activity_money;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("钱包", true);
        initActivity();
    }

    private void initActivity() {
        // setup() must run before tabs are added when the TabHost is not hosted by a TabActivity.
        mTabHost.setup();

        // The adapter receives the array before slot 0 is set. It still sees the later write
        // because the same array object is passed.
        mTabAdapter = new TabsAdapter(mActivity, mTabHost, mViewPager, mTabIndicators, 0);

        mTabIndicators[0] = createTabView("零钱");
        Bundle mKindle = new Bundle();
        // Type 1 makes MoneyFragment show view1, the panel that holds the withdraw button.
        mKindle.putInt(MoneyFragment.EXTRA_ACTIVITY_TYPE, 1);
        mKindle.putString("name", "零钱");
        mTabAdapter.addTab(mTabHost.newTabSpec("tab1").setIndicator(mTabIndicators[0]), MoneyFragment.class, mKindle);

               mTabHost.setCurrentTabByTag("tab1");

        mTabAdapter.switchTabBackground(mTabHost, 0);
    }

    private View createTabView(String mTab) {
        // The inflated view has no parent, so the tab host attaches it when it is used as the
        // indicator.
        View mIndicator = LayoutInflater.from(mContext).inflate(R.layout.public_tabs_item, null);
        TextView mText = (TextView) mIndicator.findViewById(R.id.pub_tv_tab);
        mText.setText(mTab);
        mText.setTextSize(15);
        int mSpace = dip2px(8);
        mText.setPadding(0, mSpace, 0, mSpace);
        return mIndicator;
    }

    /**
     * Rounds dp to pixels. At density 2.0, 8dp gives 8*2+0.5 = 16.5, cast to 16; at 1.5 it gives
     * 12.5, cast to 12.
     */
    private int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
