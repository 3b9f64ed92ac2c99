/*
 * A compound title bar view. The constructor inflates the layout into the bar, keeps its three
 * TextViews and makes the back text finish the hosting activity. The setters then set the text and
 * visibility of each part, and give the right-hand part its click listener.
 */
package com.cyrozo.loopers.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrozo.loopers.R;

/** The screens' title bar (layout public_title): back on the left, the title, an action on the right. */
public class TitleBar extends RelativeLayout {
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvExt;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.public_title, this, true);
        tvBack = (TextView) findViewById(R.id.pub_tv_back);
        tvTitle = (TextView) findViewById(R.id.pub_tv_title);
        tvExt = (TextView) findViewById(R.id.pub_tv_ext);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on back does nothing when the view's context is not an Activity, such as
                // an application context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * False uses GONE rather than INVISIBLE, so the hidden text takes no space in the bar.
     */
    public void setBack(String text, boolean visible) {
        tvBack.setText(text);
        tvBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String text, boolean visible) {
        tvTitle.setText(text);
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setExt(String text, boolean visible, OnClickListener listener) {
        tvExt.setText(text);
        tvExt.setVisibility(visible ? VISIBLE : GONE);
        // Replaces any earlier listener; with a null listener, a tap on the text runs no action.
        tvExt.setOnClickListener(listener);
    }

    public TextView getExt() {
        return tvExt;
    }
}
