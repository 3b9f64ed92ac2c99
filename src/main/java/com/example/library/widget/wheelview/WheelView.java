package com.example.library.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical wheel of strings: the row in the middle is the selected one, dragging with the finger
 * turns the wheel. The listener hears selecting() while the selection moves and endSelect() when the
 * finger lifts.
 */
public class WheelView extends View {
    private static final int ITEM_NUMBER = 5; // rows shown, the middle one selected

    private ArrayList<String> data = new ArrayList<String>();
    private int selected;
    private float offsetY; // how far the finger has moved the rows off their resting place
    private float lastY;
    private final int itemHeight;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnSelectListener onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        itemHeight = (int) (40 * density + 0.5f);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(16 * scaledDensity);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(20 * scaledDensity);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    /** Shows these rows and selects the first. */
    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        selected = 0;
        offsetY = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * ITEM_NUMBER, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        int half = ITEM_NUMBER / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            float rowCenter = centerY + i * itemHeight + offsetY;
            // draw text so its vertical middle sits on the row's centre
            float baseline = rowCenter - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(data.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                moveSelection();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offsetY = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, data.get(selected));
                }
                return true;
            default:
                return true;
        }
    }

    /** Turns the wheel by whole rows while the drag is more than half a row away from rest. */
    private void moveSelection() {
        int before = selected;
        // finger down pulls the rows above into the middle
        while (offsetY > itemHeight / 2f && selected > 0) {
            selected--;
            offsetY -= itemHeight;
        }
        while (offsetY < -itemHeight / 2f && selected < data.size() - 1) {
            selected++;
            offsetY += itemHeight;
        }
        // no rows beyond the ends
        if ((selected == 0 && offsetY > 0) || (selected == data.size() - 1 && offsetY < 0)) {
            offsetY = 0;
        }
        if (selected != before && onSelectListener != null) {
            onSelectListener.selecting(selected, data.get(selected));
        }
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
