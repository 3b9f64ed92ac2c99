/*
 * Tests the money screen for a logged-in user who has a bank card added through the server. The
 * screen has to open on its first tab, with view1 shown and view2 hidden. Its withdraw button has
 * to open WithdrawalsActivity, and once the card shows, withdrawing there raises a success toast.
 * Afterwards the server reports a balance of 0.
 */
package com.cyrozo.loopers.ui.chouti;

import static com.cyrozo.loopers.ui.chouti.DaojishiActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.main.WithdrawalsActivity;
import com.example.library.utils.Ex;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void theSmallChangeTabOpensTheWithdrawalWhichWorksThere() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        String token = Ex.Perference(ctx).getString("token");
        // The card is added before the screens open, so WithdrawalsActivity has a card to load and
        // show.
        server.call("method", "loopers.admin.useraddbankcard", "token", token, "bank_name", "招商银行", "bc_name", "张三", "bc_number", "6225880123456789");

        MoneyActivity a = Robolectric.buildActivity(MoneyActivity.class, new Intent(ctx, MoneyActivity.class)).setup().get();
        TabHost tabs = (TabHost) a.findViewById(android.R.id.tabhost);
        assertEquals("tab1", tabs.getCurrentTabTag());
        // The tab indicator is a custom view, so its label is read through the shadows of the
        // TabHost and the current tab spec.
        View indicator = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorAsView();
        assertEquals("零钱", ((TextView) indicator.findViewById(R.id.pub_tv_tab)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.view2).getVisibility());
        ListView coupons = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The list's load is allowed to answer before the click, so no request from this screen is
        // still pending.
        TestServer.waitFor(() -> coupons.getAdapter() != null);

        a.findViewById(R.id.withdrawals).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent hands the withdrawal screen the same extras as on a
        // device.
        WithdrawalsActivity w = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        // The card number appears only once the card request has answered, and the withdrawal
        // needs it first.
        TestServer.waitFor(() -> text(w, R.id.card_num).length() > 0);
        w.findViewById(R.id.withdrawals).performClick();
        TestServer.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.call("method", "loopers.user.usercheckmoney", "token", token)
                .getJSONObject("loopers.user.usercheckmoney").getJSONObject("content").getInt("money"));
    }
}
