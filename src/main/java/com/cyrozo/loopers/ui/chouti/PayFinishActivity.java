/*
 * Shows a payment-complete screen with the paid amount and closes itself shortly afterwards.
 */
package com.cyrozo.loopers.ui.chouti;

import android.os.Handler;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.widget.TitleBar;

public class PayFinishActivity extends BaseActivity {
    @Bind(R.id.tv_money)
    TextView tvMoney;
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
        return R.layout.activity_pay_finish;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", false);
        pubTitle.setTitle("付款完成", true);
        // The amount comes from the pay_money double extra: 12.5 shows as ￥12.5, and a missing
        // extra shows as ￥0.0.
        tvMoney.setText("￥" + getIntent().getDoubleExtra("pay_money", 0));
        // Finishes this activity 1500 ms after the view is set up, using a Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                finish();
            }
        }, 1500);
    }
}
