/*
 * Checks the coupon picker for a logged-in user. It waits until the list is filled from the server
 * and expects two coupons. Clicking the second one must finish the screen with RESULT_OK, and the
 * result must carry that coupon's id from the server's own list and an amount of 10.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseYouhuiActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void listsTheUsersCouponsAndReturnsThePickedOne() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        ChooseYouhuiActivity a = Robolectric.buildActivity(ChooseYouhuiActivity.class, new Intent(ctx, ChooseYouhuiActivity.class)).setup().get();
        // The pull-to-refresh widget wraps the real ListView, and clicks and counts go through
        // that inner view.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter is only set once the request has answered on a background thread, so its
        // presence marks the load as done.
        TestServer.waitFor(() -> list.getAdapter() != null);
        // getCount() includes the header and footer views the list adds, so they are subtracted to
        // leave only coupon rows.
        assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Position 2 is matched against element 1 of the reply below, which holds as long as
        // exactly one header row sits before the data.
        list.performItemClick(null, 2, 0);
        // The server is asked for the same list to learn which id the clicked row should hand
        // back.
        JSONObject coupon = server.call("method", "loopers.user.checkusercoupons")
                .getJSONObject("loopers.user.checkusercoupons").getJSONArray("content").getJSONObject(1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(coupon.getInt("id"), shadowOf(a).getResultIntent().getIntExtra("id", 0));
        assertEquals(10, shadowOf(a).getResultIntent().getIntExtra("YH_money", 0));
        assertTrue(a.isFinishing());
    }
}
