/*
 * A toggle drawn entirely by hand. Its checked state comes from CompoundButton, which toggles on
 * click. setChecked repaints the view, and onMeasure asks for 52 by 30 dp plus padding. onDraw
 * paints a pill-shaped track in the checked or unchecked colour, with a white thumb at the
 * matching end.
 */
package com.cyrozo.loopers.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.cyrozo.loopers.R;

/** A toggle switch: a rounded track with a round thumb, right and coloured when checked. A click toggles it. */
public class SwitchButton extends CompoundButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private final float mDensity;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Without invalidate the drawing would keep showing the old state until something else
        // redraws the view.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 with no padding this asks for 104 by 60 pixels, which resolveSize
        // then fits to the parent's measure specs.
        int width = (int) (52 * mDensity) + getPaddingLeft() + getPaddingRight();
        int height = (int) (30 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTrack.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        float radius = mTrack.height() / 2;
        mPaint.setColor(getResources().getColor(isChecked() ? R.color.main_color : R.color.gray));
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        // The thumb's centre sits one radius in from the chosen end, and its radius is 2 dp
        // smaller than the track's, so a rim of track colour shows around it.
        float cx = isChecked() ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mTrack.centerY(), radius - 2 * mDensity, mPaint);
    }
}
