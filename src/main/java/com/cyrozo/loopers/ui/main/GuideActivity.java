/*
 * Shows the first-run intro as five inflated pages in a ViewPager, with a row of dots, one per
 * page, where the dot of the selected page is white. All pages are inflated up front and kept in a
 * list. The adapter adds a page from that list when it comes into range and removes it again when
 * it leaves. The go view on the last page opens LoginActivity and finishes this screen.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The guide of the first run: five pages, the last one leads to LoginActivity. */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * The order of this array sets the page order and the number of dots.
     */
    private static final int[] PAGES = {R.layout.what_new_one, R.layout.what_new_two, R.layout.what_new_three,
            R.layout.what_new_four, R.layout.what_new_five};
    private final List<View> views = new ArrayList<View>();
    private ImageView[] dots;

    @Override
    protected int exInitLayout() {
        return R.layout.guide;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        LinearLayout viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
        // Sized like PAGES so that dot i always belongs to page i.
        dots = new ImageView[PAGES.length];
        for (int i = 0; i < PAGES.length; i++) {
            views.add(getLayoutInflater().inflate(PAGES[i], null));
            dots[i] = new ImageView(mActivity);
            // 8 px on each side puts 16 px between neighbouring dots.
            dots[i].setPadding(8, 0, 8, 0);
            viewGroup.addView(dots[i]);
        }
        // Only the last page's layout is searched for the go view.
        views.get(PAGES.length - 1).findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key, because instantiateItem returns the view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View object is reused; destroyItem must detach it, or adding it again
                // here would fail because it still has a parent.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(this);
        // ViewPager does not report the initial page to the listener, so dot 0 is lit by hand;
        // without this no dot has an image until the first swipe.
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.length; i++) {
            // For position 2, dot 2 gets white_dot and dots 0, 1, 3 and 4 get dark_dot.
            dots[i].setImageResource(i == position ? R.mipmap.white_dot : R.mipmap.dark_dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
