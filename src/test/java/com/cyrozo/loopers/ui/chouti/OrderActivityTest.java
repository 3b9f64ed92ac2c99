/*
 * Gives a user one parking trade and one booking on the test server, opens the orders screen and
 * checks that it starts on page 1, the bookings, with the matching title and indicator. It then
 * checks that both pages' lists get their first rows from the server, and that turning pages
 * switches the title and indicators. The page helper finds a list by its adapter's class, so the
 * test does not depend on which pager child holds which page. Both lists load asynchronously, so
 * the test polls until each adapter has been set before reading rows.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.adapter.HistoryOrderAdapter;
import com.cyrozo.loopers.adapter.YuyueOrderAdapter;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Scans every pager child for its pull_refresh_list and returns the first adapter of the given
     * class, or null while none has been set. The polling below relies on that null. Each child
     * must contain that id as a ListView, or the cast or lookup fails.
     */
    private static ListAdapter page(ViewPager pager, Class<?> adapterClass) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListAdapter adapter = ((ListView) pager.getChildAt(i).findViewById(R.id.pull_refresh_list)).getAdapter();
            if (adapterClass.isInstance(adapter)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Builds row 0 with no recycled view and no parent and reads the text of the view with the
     * given id. The adapter must hold at least one row.
     */
    private static String row(ListAdapter adapter, int id) {
        return ((TextView) adapter.getView(0, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheBookingsAndTurnsToTheParkingOrders() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        // The returned trade code is the order number that the history row must show, prefixed
        // with "订单号:".
        String code = server.server.startTrade("13800000001", 1);
        // Books an event through the admin call, authenticated with the token the login stored, so
        // that the bookings page has a row whose parking name is checked below.
        server.call("method", "loopers.admin.bookevent", "token", Ex.Perference(ctx).getString("token"), "event_id", "1", "parking_id", "6");

        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent(ctx, OrderActivity.class)).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // Page 1 is the bookings page, as the title check that follows shows.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的预约", ((TextView) a.findViewById(R.id.pub_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.v2).getVisibility());
        TestServer.waitFor(() -> page(pager, HistoryOrderAdapter.class) != null && page(pager, YuyueOrderAdapter.class) != null);
        assertEquals("工人体育场北门停车场", row(page(pager, YuyueOrderAdapter.class), R.id.tv_name));
        assertEquals("订单号:" + code, row(page(pager, HistoryOrderAdapter.class), R.id.tv_ordernum));

        pager.setCurrentItem(0);
        // Runs the tasks pending on the main looper, so any work the page change posted has run
        // before the title and indicators are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的停车", ((TextView) a.findViewById(R.id.pub_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.v1).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.v2).getVisibility());
        pager.setCurrentItem(1);
        assertEquals("我的预约", ((TextView) a.findViewById(R.id.pub_tv_title)).getText().toString());
    }
}
