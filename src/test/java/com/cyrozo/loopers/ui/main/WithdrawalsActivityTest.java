/*
 * Robolectric tests of the withdrawal screen against the TestServer rule. Each test logs a user in
 * and opens WithdrawalsActivity with a "money" extra. It then polls with TestServer.waitFor until
 * the screen's results show up, and checks the views or the latest toast. One test binds a card
 * first and withdraws the same balance twice. The other opens with a zero balance and no card.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(WithdrawalsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opened as AccountActivity opens it, with the balance it shows. */
    private WithdrawalsActivity open(Context ctx, String money) {
        // setup() runs create, start and resume, so findViewById works on the returned activity at
        // once.
        return Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent(ctx, WithdrawalsActivity.class).putExtra("money", money)).setup().get();
    }

    @Test
    public void showsTheCardOnFileAndWithdrawsTheBalanceOnce() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        String token = Ex.Perference(ctx).getString("token");
        // The card is bound before the screen opens, so the screen's first load can find it.
        server.call("method", "loopers.admin.useraddbankcard", "token", token, "bank_name", "招商银行", "bc_name", "张三", "bc_number", "6225880123456789");
        WithdrawalsActivity a = open(ctx, "20.00");
        // The label shows the last four digits of the bc_number bound above, here "6789".
        TestServer.waitFor(() -> text(a, R.id.card_num).equals("尾号:6789"));
        assertEquals("招商银行", text(a, R.id.bank_name));
        // No log line may carry the full card number.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("6225880123456789")));

        // The first withdrawal takes the whole 20.00, so the server's balance must then read 0.
        a.findViewById(R.id.withdrawals).performClick();
        TestServer.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.call("method", "loopers.user.usercheckmoney", "token", token)
                .getJSONObject("loopers.user.usercheckmoney").getJSONObject("content").getInt("money"));
        // The screen still holds the 20.00 it was opened with: the server refuses what is no longer there.
        a.findViewById(R.id.withdrawals).performClick();
        TestServer.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBalanceOfNothingIsRefusedOnTheScreen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        WithdrawalsActivity a = open(ctx, "0.00");
        // With no card bound, opening the screen shows this toast.
        TestServer.waitFor(() -> "您还没有绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.withdrawals).performClick();
        // This is checked right after the click, with no waitFor, so the refusal is expected at
        // once from the click itself.
        assertEquals("用户余额不足", ShadowToast.getTextOfLatestToast());
    }
}
