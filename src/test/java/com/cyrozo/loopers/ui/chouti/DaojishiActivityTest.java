/*
 * Tests the screen shown while a parking trade runs. qrPollIntent() builds the intent that the QR
 * poll would open it with, from a logged-in user's started trade. goPayIntent() loads that screen
 * and presses pay, and Daojishi2ActivityTest builds on both. The tests check the loaded trade
 * details and the running chronometer, the hour and minute picker on the time field, and that pay
 * still opens the next step when the details request fails.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.example.library.utils.Ex;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DaojishiActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /** The intent MapFragment's QR poll opens this screen with once the gate has started the user's trade. */
    static Intent qrPollIntent(TestServer server, String phone, int parkingId) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, phone, "123456");
        // The trade has to be started before the status request, or the reply has no order to
        // build the intent from.
        server.server.startTrade(phone, parkingId);
        JSONObject jo = server.call("method", "loopers.admin.checkuserorderstatus", "token", Ex.Perference(ctx).getString("token"))
                .getJSONObject("loopers.admin.checkuserorderstatus").getJSONObject("content");
        // MapFragment also puts the reply's date, bianhao, chepai, amount, danjia and Total_Time; this screen reads none of them.
        return new Intent(ctx, DaojishiActivity.class).putExtra("orderid", jo.optString("order_code"))
                .putExtra("order_code", jo.optString("order_code")).putExtra("name", jo.optString("parking_name"));
    }

    /** 去支付 on this screen once it has loaded the trade: the intent it opens Daojishi2Activity with. */
    static Intent goPayIntent(TestServer server, String phone, int parkingId) throws Exception {
        DaojishiActivity a = Robolectric.buildActivity(DaojishiActivity.class, qrPollIntent(server, phone, parkingId)).setup().get();
        // A filled order-number field marks the trade details as loaded, and pay is only pressed
        // after that.
        TestServer.waitFor(() -> text(a, R.id.tv_orderno).length() > 0);
        a.findViewById(R.id.btn_pay).performClick();
        // This returns null if the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * MoneyActivityTest imports this helper statically as well.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTradeWithARunningTimerAndHandsItsOrderToThePayStep() throws Exception {
        Intent intent = qrPollIntent(server, "13800000001", 1);
        String code = intent.getStringExtra("orderid");
        DaojishiActivity a = Robolectric.buildActivity(DaojishiActivity.class, intent).setup().get();
        // The host leaves the window reported GONE; the device's window manager reports it shown, so the timer runs.
        a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Waiting for the order number lets the background request answer before any field is
        // read.
        TestServer.waitFor(() -> text(a, R.id.tv_orderno).length() > 0);
        assertEquals("订单号：" + code, text(a, R.id.tv_orderno));
        assertEquals("王府井大街地下停车场", text(a, R.id.tv_carstopname));
        assertEquals("车牌号：京A12345", text(a, R.id.tv_chepai));
        assertEquals("单价：10元/小时", text(a, R.id.tv_price));
        // Only the start of the date is checked, because the date changes from run to run.
        assertTrue(text(a, R.id.tv_date).startsWith("日期：20"));
        String shown = text(a, R.id.chronometer);
        // Two seconds of looper time must change the chronometer's text, which fails if the timer
        // is not running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(shown, text(a, R.id.chronometer));

        a.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Daojishi2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("orderid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aParkingDurationPickedOnTheTimeFieldShowsThere() throws Exception {
        DaojishiActivity a = Robolectric.buildActivity(DaojishiActivity.class, qrPollIntent(server, "13800000001", 1)).setup().get();
        // "00:01" in the time field marks the screen as loaded before the field is clicked.
        TestServer.waitFor(() -> text(a, R.id.tv_time).equals("00:01"));
        a.findViewById(R.id.tv_time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view alternates wheels and labels: child 0 is the hour wheel, child 2 the
        // minute wheel, and children 1 and 3 are their labels.
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        assertEquals("时", ((TextView) wheels.getChildAt(1)).getText().toString());
        assertEquals("分", ((TextView) wheels.getChildAt(3)).getText().toString());
        ((NumberPicker) wheels.getChildAt(0)).setValue(2);
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the button's result to the screen before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The hour shows without padding and the minutes as picked, so 2 and 30 give "2:30".
        assertEquals("2:30", text(a, R.id.tv_time));
        // The window's alpha is back at 1 once the picker has closed.
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void payWithTheOrderDetailsNotLoadedStillOpensThePayStep() throws Exception {
        Intent intent = qrPollIntent(server, "13800000001", 1);
        // The intent was built while the server was up; stopping it now makes only the screen's
        // own request fail.
        server.server.stop(); // the order details request fails
        DaojishiActivity a = Robolectric.buildActivity(DaojishiActivity.class, intent).setup().get();
        // Pay is pressed without waiting for a load, so only the intent's extras can supply the
        // order id checked below.
        a.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Daojishi2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(intent.getStringExtra("orderid"), next.getStringExtra("orderid"));
    }
}
