/*
 * Runs each screen's setup in a fixed order inside onCreate: exInitBundle, setContentView with
 * exInitLayout's layout, ButterKnife binding, filling the @ViewInject fields, then exInitView and
 * exInitAfter. Subclasses register a NetIble with initIble and then call startTask, which hands
 * the request to NetTask with the activity as the context.
 */
package com.cyrozo.loopers.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

/**
 * Every screen's base: exInitBundle, the layout of exInitLayout, the @Bind and @ViewInject views,
 * exInitView and exInitAfter, in that order; startTask sends a request to the NetIble of initIble.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected FragmentActivity mActivity;
    protected Context mContext;
    private NetIble mIble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        Ex.Activity(this).add(this);
        // This runs before setContentView, so it may read the intent but must not touch views.
        exInitBundle();
        setContentView(exInitLayout());
        // Both binding steps need the content view in place, and exInitView follows them so both
        // kinds of view fields are already set.
        ButterKnife.bind(this);
        injectViews();
        exInitView();
        exInitAfter();
    }

    @Override
    protected void onDestroy() {
        Ex.Activity(this).remove(this);
        super.onDestroy();
    }

    protected abstract int exInitLayout();

    protected void exInitBundle() {
    }

    protected void exInitView() {
    }

    protected void exInitAfter() {
    }

    protected void initIble(NetIble ible) {
        mIble = ible;
    }

    protected void startTask(String url, int what, boolean showLoading, int requestType, boolean useCache) {
        // initIble must have been called first, because NetTask calls the NetIble's onStart at
        // once.
        NetTask.start(this, mIble, url, what, showLoading, requestType);
    }

    private void injectViews() {
        // Walks from the concrete class up to, but not including, BaseActivity, so the fields of
        // every intermediate subclass are filled and BaseActivity's own fields are skipped.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        // setAccessible lets private fields be written; an id that is absent from
                        // the layout leaves the field null.
                        field.set(this, findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
