// Stand-in for braunster TutorialView's TutorialView (library not served here): a coloured overlay with a hole and a text.
package com.braunster.tutorialview.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Hidden until startTutorial: then it covers itself with the tutorial colour except for a circle around
 * the surrounded area, and shows the tutorial text. closeTutorial hides it again.
 */
public class TutorialView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText;
    private Rect mSurround;
    private boolean mShowing;
    private ActionBar mActionBar;
    private boolean mChangeActionBarColor;
    private int mActionBarRestoreColor;

    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        setVisibility(GONE);
    }

    public void setActionBar(ActionBar actionBar) {
        mActionBar = actionBar;
    }

    /** Whether the action bar takes the tutorial colour while it shows. */
    public void changeActionBarColor(boolean change) {
        mChangeActionBarColor = change;
    }

    /** The action bar colour put back when the tutorial closes. */
    public void setActionBarRestoreColor(int color) {
        mActionBarRestoreColor = color;
    }

    /** The hole is placed from this view's own position on screen, so bar heights need no correction. */
    public void setHasActionBar(boolean hasActionBar) {
    }

    /** See setHasActionBar. */
    public void setHasStatusBar(boolean hasStatusBar) {
    }

    /** An asset path, e.g. "fonts/x.ttf"; a font the app does not ship leaves the default typeface. */
    public void setTutorialTextTypeFace(String assetPath) {
        if (assetPath == null) {
            return;
        }
        try {
            mTextPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        } catch (RuntimeException e) {
            mTextPaint.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setTutorialText(String text) {
        mText = text;
        invalidate();
    }

    /** Shows the overlay in the given colour, with a hole around surround (screen coordinates, may be null). */
    public void startTutorial(int color, Rect surround, long duration) {
        mPaint.setColor(color);
        mSurround = surround;
        mShowing = true;
        setVisibility(VISIBLE);
        if (mChangeActionBarColor && mActionBar != null) {
            mActionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(duration);
        startAnimation(fadeIn);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void closeTutorial() {
        mShowing = false;
        setVisibility(GONE);
        if (mChangeActionBarColor && mActionBar != null) {
            mActionBar.setBackgroundDrawable(new ColorDrawable(mActionBarRestoreColor));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mShowing) {
            return;
        }
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        float textTop = getHeight() / 3f;
        if (mSurround != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            float cx = mSurround.exactCenterX() - location[0];
            float cy = mSurround.exactCenterY() - location[1];
            float radius = Math.max(mSurround.width(), mSurround.height()) / 2f + 16;
            mPath.addCircle(cx, cy, radius, Path.Direction.CW);
            // the text goes in the half away from the hole
            textTop = cy < getHeight() / 2f ? getHeight() * 2 / 3f : getHeight() / 4f;
        }
        canvas.drawPath(mPath, mPaint);
        if (mText != null && mText.length() > 0) {
            StaticLayout layout = new StaticLayout(mText, mTextPaint, Math.max(1, getWidth() - 64),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(32, textTop);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
