/*
 * Closes the screen through onBackPressed when a touch starts within 20dp of the left edge and
 * ends more than a third of the screen width to the right.
 */
package com.cyrozo.loopers.base;

import android.view.MotionEvent;

/** A BaseActivity that a swipe to the right, begun at the left edge, closes. */
public abstract class BaseSwipeActivity extends BaseActivity {
    private float downX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX() <= edge ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Example: at density 2 the edge is 40px, so on a 1080px-wide screen a drag
                // starting at x=30 must end past x=390; the up event is then consumed.
                if (downX >= 0 && ev.getX() - downX > getResources().getDisplayMetrics().widthPixels / 3) {
                    downX = -1;
                    onBackPressed();
                    return true;
                }
                downX = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
