/*
 * Lets the user choose which password to change. Each choice opens YanZhengSecurityActivity with a
 * type string and closes this screen.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.widget.TitleBar;

public class PwdChooseActivity extends BaseActivity {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();

    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();

    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_pwd_choose;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("修改密码", true);
    }

    /**
     * Opens verification with type "1"; xiugai_zhifu differs only in sending "2". Both take a
     * View, the signature that layout onClick attributes call. finish() removes this chooser, so
     * going back from verification skips it.
     */
    public void xiugai(View v){
        Intent intent = new Intent(mActivity,
                YanZhengSecurityActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
        finish();
    }
    public void xiugai_zhifu(View v){
        //启动验证
        Intent intent = new Intent(mActivity,
                YanZhengSecurityActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
        finish();
    }
}
