/*
 * Shows a fixed about screen. It supplies its layout, sets the title bar's back control and title
 * text, and passes itself to initIble as the NetIble callback object. No request is started, and
 * every network callback is empty or returns null, so no data reaches the screen through them.
 */
package com.cyrozo.loopers.ui.chouti;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 关于点泊
 *
 */
public class GuanYuActivity extends BaseActivity implements NetIble {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_guan_yu;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("关于点泊", true);
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {

    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {

    }

    /**
     * Returning null supplies no form fields; no request code is handled here.
     */
    @Override
    public Map<String, String> onStart(int what) {
        return null;
    }

    @Override
    public String onStartWithJson(int what) {
        return null;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }
}
