package com.cyrozo.loopers.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.cyrozo.loopers.R;

/**
 * The main screen's drawer: a left view (screen width minus slidingmenu_offset) beside a centre view.
 * Opening scrolls the whole layout right so the left view shows and a strip of the centre view stays
 * visible; a tap on that strip closes it. Finger dragging works only when setCanSliding allows it.
 */
public class SlidingMenu extends ViewGroup {
    private static final int DURATION = 300;

    private View mLeftView;
    private View mCenterView;
    private final int mLeftWidth;
    private final int mTouchSlop;
    private final Scroller mScroller;
    private boolean mCanSlideLeft;
    private boolean mOpened;
    private boolean mDragging;
    private float mLastX;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftWidth = getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setLeftView(View view) {
        if (mLeftView != null) {
            removeView(mLeftView);
        }
        mLeftView = view;
        addView(view);
    }

    public void setCenterView(View view) {
        if (mCenterView != null) {
            removeView(mCenterView);
        }
        mCenterView = view;
        addView(view);
    }

    /** Whether the finger may drag the left / right view out. There is no right view, so right is ignored. */
    public void setCanSliding(boolean left, boolean right) {
        mCanSlideLeft = left;
    }

    /** Opens the left view when it is closed, closes it when it is open. */
    public void showLeftView() {
        mOpened = !mOpened;
        smoothScrollTo(mOpened ? -mLeftWidth : 0);
    }

    public boolean isOpened() {
        return mOpened;
    }

    private void smoothScrollTo(int x) {
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mLeftView != null) {
            mLeftView.measure(MeasureSpec.makeMeasureSpec(mLeftWidth, MeasureSpec.EXACTLY), heightSpec);
        }
        if (mCenterView != null) {
            mCenterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLeftView != null) {
            mLeftView.layout(-mLeftWidth, 0, 0, b - t);
        }
        if (mCenterView != null) {
            mCenterView.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mDragging = false;
                // While open, a touch on the visible strip of the centre view is ours (it closes the menu).
                return mOpened && ev.getX() + getScrollX() >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mCanSlideLeft && Math.abs(ev.getX() - mLastX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mCanSlideLeft) {
                    mDragging = true;
                    int x = (int) (getScrollX() - (ev.getX() - mLastX));
                    scrollTo(Math.max(-mLeftWidth, Math.min(0, x)), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mOpened = getScrollX() < -mLeftWidth / 2;
                    smoothScrollTo(mOpened ? -mLeftWidth : 0);
                } else if (mOpened && ev.getX() + getScrollX() >= 0) {
                    showLeftView();
                }
                mDragging = false;
                break;
        }
        return true;
    }
}
