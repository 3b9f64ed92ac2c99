/*
 * Gives fragments the same hook order as BaseActivity inside onCreateView, binding ButterKnife to
 * the inflated root; unlike BaseActivity, it fills no @ViewInject fields. startTask sends requests
 * through NetTask with the host activity as the context.
 */
package com.cyrozo.loopers.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.library.ible.NetIble;

import butterknife.ButterKnife;

/** The fragments' base: the same steps as BaseActivity, on the fragment's own view. */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected Context mContext;
    private NetIble mIble;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext = mActivity;
        exInitBundle();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(exInitLayout(), container, false);
        ButterKnife.bind(this, root);
        exInitView(root);
        exInitAfter();
        return root;
    }

    protected abstract int exInitLayout();

    protected void exInitBundle() {
    }

    protected void exInitView(View root) {
    }

    protected void exInitAfter() {
    }

    protected void initIble(NetIble ible) {
        mIble = ible;
    }

    protected void startTask(String url, int what, boolean showLoading, int requestType, boolean useCache) {
        // initIble must come first; the host activity is passed so that a loading dialog can be
        // shown.
        NetTask.start(mActivity, mIble, url, what, showLoading, requestType);
    }
}
