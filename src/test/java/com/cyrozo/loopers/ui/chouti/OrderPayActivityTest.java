/*
 * Drives the pay screen for a freshly started trade. It checks the order details, lowers the bill
 * with a coupon returned from ChooseYouhuiActivity, then tries to pay through Alipay twice: first
 * with PayChannel refusing, which leaves the user on the screen, then with it accepting. After the
 * accepted payment the server reports the order with status 0, and PayFinishActivity shows the
 * paid amount and closes itself after a delay. PayChannel's paid flag is static and shared, so it
 * is reset in a finally block.
 */
package com.cyrozo.loopers.ui.chouti;

import static com.cyrozo.loopers.ui.chouti.DaojishiActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pay.PayChannel;

@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void aCouponLowersTheBillWhichIsPaidOnlyOnceTheChannelHasTakenIt() throws Exception {
        // payIntent starts a trade for the user and builds the pay screen's intent, including the
        // "orderid" extra that the order line below is checked against.
        Intent intent = Daojishi2ActivityTest.payIntent(server, "13800000001", 1);
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        assertEquals("王府井大街地下停车场", text(a, R.id.tv_name));
        assertEquals("订单号：" + intent.getStringExtra("orderid") + "    车牌：京A12345", text(a, R.id.aa_tv_add_activity));
        assertEquals("停车时长：0小时1分钟", text(a, R.id.tv_totaltime));
        assertEquals("￥10.0", text(a, R.id.tv_money));

        a.findViewById(R.id.rl_youhui).performClick();
        Intent choose = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseYouhuiActivity.class.getName(), choose.getComponent().getClassName());
        // Answers the coupon chooser as if coupon 1 worth 5 had been picked, so the bill drops
        // from ￥10.0 to ￥5.0, that is 10 − 5.
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("id", 1).putExtra("YH_money", 5));
        assertEquals("￥5.0", text(a, R.id.tv_money));

        a.findViewById(R.id.rl_zhifubao).performClick();
        // The pay button is reached as the last child of the view group holding the amount. If the
        // layout order of that group changes, a different view gets clicked.
        ViewGroup page = (ViewGroup) a.findViewById(R.id.tv_money).getParent();
        View pay = page.getChildAt(page.getChildCount() - 1);
        pay.performClick();
        // With the channel not reporting payment, the screen only shows a toast and starts no
        // further screen.
        assertEquals("支付未成功，请重新支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The finally block restores the unpaid state even if the wait times out, so later tests
        // do not inherit a paid channel.
        PayChannel.setPaid(true);
        try {
            pay.performClick();
            TestServer.waitFor(a::isFinishing);
        } finally {
            PayChannel.setPaid(false);
        }
        Context ctx = RuntimeEnvironment.getApplication();
        // Reads the first order in the user's order list from the server and expects status_ 0
        // once payment has gone through.
        assertEquals(0, server.call("method", "loopers.admin.checkuserorder", "token", Ex.Perference(ctx).getString("token"))
                .getJSONObject("loopers.admin.checkuserorder").getJSONArray("content").getJSONObject(0).getInt("status_"));
        // Builds the finish screen from the intent the pay screen started, so it receives whatever
        // amount the pay screen passed on.
        PayFinishActivity done = Robolectric.buildActivity(PayFinishActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("￥5.0", text(done, R.id.tv_money));
        // Advancing the main-looper clock by 1.5 seconds lets the finish screen's delayed close
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(done.isFinishing());
    }
}
