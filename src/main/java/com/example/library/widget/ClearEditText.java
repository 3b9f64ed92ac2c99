/*
 * A text field that shows a clear icon as its right compound drawable. updateClearIcon recomputes
 * the icon after every text or focus change. While the icon shows, the touch handler treats
 * touches over the right padding as presses on it, and empties the text on release.
 */
package com.example.library.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.library.R;

/** EditText with a clear icon on the right, shown while it has focus and text; tapping the icon empties it. */
public class ClearEditText extends EditText {
    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
        // Compound drawables need bounds before they can be drawn; these bounds use the icon's own
        // size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            return; // called by TextView's constructor, before the icon is loaded
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are and swaps only the right one.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Every event in that zone is consumed, not just the release, so none of them reaches
            // EditText's own handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
