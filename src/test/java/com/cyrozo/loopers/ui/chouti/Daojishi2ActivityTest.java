/*
 * Tests the screen that keeps asking the server, from a Timer, whether the user's trade has ended,
 * and opens OrderPayActivity once it has. nextStarted() passes real time and pumps the main looper
 * until an activity is started. payIntent() chains DaojishiActivityTest's pay step with an ended
 * trade for other tests to use. The test makes another user's ended trade the server's latest, to
 * show the screen waits for its own trade.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class Daojishi2ActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /** Real time passes (the screen asks from a Timer) until it starts another activity, for up to ms. */
    static Intent nextStarted(Daojishi2Activity a, long ms) throws Exception {
        Intent next = null;
        // Each step sleeps 100 ms so the Timer thread can run, then idles the main looper to
        // deliver its result. With 8000 that is at most 80 steps, and null comes back if nothing
        // started.
        for (long t = 0; t < ms && next == null; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    /** The intent this screen opens OrderPayActivity with, once the gate has ended the trade at the car park. */
    static Intent payIntent(TestServer server, String phone, int parkingId) throws Exception {
        Intent toDaojishi2 = DaojishiActivityTest.goPayIntent(server, phone, parkingId);
        // Ending the trade before the screen is built lets its first poll find it ended.
        server.server.endTrade(phone);
        return nextStarted(Robolectric.buildActivity(Daojishi2Activity.class, toDaojishi2).setup().get(), 8000);
    }

    @Test
    public void asksForItsOwnTradeUntilTheGateEndsItThenOpensThePayment() throws Exception {
        // Another user, the server's latest caller, has a trade awaiting 15 yuan at car park 7.
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000002", "123456");
        // The other user's token is kept here because the later login inside goPayIntent
        // overwrites the stored one.
        String otherToken = Ex.Perference(ctx).getString("token");
        server.server.startTrade("13800000002", 7);
        server.server.endTrade("13800000002");
        Intent intent = DaojishiActivityTest.goPayIntent(server, "13800000001", 1);
        // This call with the other token comes after the first user's requests, so the other user
        // is the server's most recent caller when the screen starts polling.
        server.call("method", "loopers.user.usercheckmoney", "token", otherToken);

        Daojishi2Activity a = Robolectric.buildActivity(Daojishi2Activity.class, intent).setup().get();
        // The store now holds the profile of the user goPayIntent logged in last, and the screen
        // must show that user's plate and id.
        assertEquals(Ex.Perference(ctx).getString("plate_number"), ((TextView) a.findViewById(R.id.tv_carnumber)).getText().toString());
        assertEquals(Ex.Perference(ctx).getString("user_id"), ((TextView) a.findViewById(R.id.tv_membernumber)).getText().toString());
        // No activity in 1.6 s shows the other user's ended trade does not trigger the payment.
        assertNull(nextStarted(a, 1600));
        server.server.endTrade("13800000001");
        Intent pay = nextStarted(a, 8000);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount is 10.0 and not the other trade's 15, so the reply used belongs to this
        // user's trade.
        assertEquals(10.0, pay.getDoubleExtra("Money", 0), 0);
        assertEquals("0小时1分钟", pay.getStringExtra("Total_Time"));
        assertEquals(intent.getStringExtra("orderid"), pay.getStringExtra("orderid"));
        assertTrue(a.isFinishing());
    }
}
