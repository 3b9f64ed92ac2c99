// Stand-in for jfeinstein's SlidingMenu library (not served here): a left menu laid over the activity, shown and hidden by toggle().
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen layer on top of the activity's content holding the menu view at the left. While the
 * menu shows, the rest of the layer dims the content by the fade degree and a tap on it hides the menu.
 * There are no swipe gestures: only toggle() opens and closes it.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private View mMenu;
    private int mBehindWidth;

    public SlidingMenu(Activity activity) {
        super(activity);
        mBehindWidth = getResources().getDisplayMetrics().widthPixels;
        setVisibility(INVISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /** Only a LEFT menu is supported. */
    public void setMode(int mode) {
    }

    /** No swipe gestures here, so the touch mode changes nothing. */
    public void setTouchModeAbove(int mode) {
    }

    /** The shadow is drawn as wide as the shadow width, which is never set (0): nothing to draw. */
    public void setShadowDrawable(int resId) {
    }

    /** The menu leaves this much of the screen (a dimension resource) uncovered. */
    public void setBehindOffsetRes(int resId) {
        setBehindWidth(getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(resId));
    }

    public void setBehindWidth(int width) {
        mBehindWidth = width;
        if (mMenu != null) {
            mMenu.getLayoutParams().width = width;
            mMenu.requestLayout();
        }
    }

    /** How much the uncovered content is darkened while the menu shows (0 = not at all, 1 = black). */
    public void setFadeDegree(float degree) {
        setBackgroundColor(Color.argb((int) (degree * 255), 0, 0, 0));
    }

    public void setMenu(int layoutResId) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // taps on the menu's own background must not reach the layer (which would hide the menu)
        mMenu.setClickable(true);
        addView(mMenu, new LayoutParams(mBehindWidth, LayoutParams.MATCH_PARENT, Gravity.LEFT));
    }

    /** Adds the (hidden) menu layer on top of the activity's content view, or of its whole window. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void toggle() {
        if (isMenuShowing()) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            bringToFront();
        }
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }
}
