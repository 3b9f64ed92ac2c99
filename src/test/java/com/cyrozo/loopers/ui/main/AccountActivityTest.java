/*
 * Logs in a user, opens the account screen, waits for the balance to load from the server and
 * checks that the withdrawal button starts WithdrawalsActivity with that same balance passed as
 * the "money" extra.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void showsTheBalanceAndHandsItToTheWithdrawal() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class, new Intent(ctx, AccountActivity.class)).setup().get();
        TextView money = (TextView) a.findViewById(R.id.money);
        // The balance arrives asynchronously and is shown with two decimals, so the test polls
        // until the exact text "20.00" appears.
        TestServer.waitFor(() -> money.getText().toString().equals("20.00"));

        a.findViewById(R.id.withdrawals).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal screen receives the balance as the same string the account screen
        // displays.
        assertEquals("20.00", next.getStringExtra("money"));
    }
}
