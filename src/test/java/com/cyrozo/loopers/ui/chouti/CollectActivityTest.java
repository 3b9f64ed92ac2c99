/*
 * Tests the favourites screen against a logged-in user whose favourite car parks are added through
 * the server first. loggedInWith() prepares the user, a stored position and the favourites. open()
 * builds the activity and waits for its list, and close() tears it down after each test. The tests
 * cover the rows' text and cancelling a favourite by swipe, opening navigation from a row's
 * picture, and an empty list that raises no error.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.main.DaoHangUtils;
import com.cyrozo.loopers.ui.main.MainActivity;
import com.cyrozo.loopers.ui.map.BNDemoGuideActivity;
import com.daimajia.swipe.SwipeLayout;
import com.example.library.utils.Ex;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    @Rule
    public TestServer server = new TestServer();
    private ActivityController<CollectActivity> controller;
    private ListView list;

    /** A logged-in user, the map's stored position, and the favourites the car-park list's swipe adds. */
    private void loggedInWith(int... parkingIds) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server.loggedIn(app, "13800000002", "123456");
        // The position is written to the app's store before open(), so the activity finds it when
        // it loads the list.
        Ex.Perference(app).putString("weidu", "39.915");
        Ex.Perference(app).putString("jingdu", "116.404");
        for (int id : parkingIds) {
            // Each id becomes one favourite with collect_type 0 and collect_status 1, using the
            // token loggedIn() just stored. With no ids no call is made and the list stays empty.
            server.call("method", "loopers.admin.collectparking", "token", Ex.Perference(app).getString("token"),
                    "collect_type", "0", "collect_status", "1", "parking_id", String.valueOf(id));
        }
    }

    /** Opened as the drawer's 我的收藏 row opens it; waits until the list has been answered. */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup();
        list = ((PullToRefreshListView) controller.get().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        TestServer.waitFor(() -> list.getAdapter() != null);
    }

    @After
    public void close() {
        // Running the rest of the lifecycle keeps one test's activity from staying alive into the
        // next.
        controller.pause().stop().destroy();
    }

    private int rows() {
        // The wrapped adapter counts only data rows, unlike list.getCount(), which also counts the
        // added header and footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The text of a view in the list's data row i (the list's own header row comes first). */
    private String text(int i, int id) {
        // getChildAt only sees rows that are laid out, so this reads row i only once it is on
        // screen. Child 0 is the header, which gives the +1.
        return ((TextView) list.getChildAt(i + 1).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFavouritesAndSwipingOneCancelsIt() throws Exception {
        loggedInWith(1, 2);
        open();
        // More than two children means the header and both favourites are laid out, so text() can
        // read rows 0 and 1.
        TestServer.waitFor(() -> list.getChildCount() > 2);
        assertEquals(2, rows());
        assertEquals("王府井大街地下停车场", text(0, R.id.tv_cstopname));
        assertEquals("北京市东城区王府井大街138号", text(0, R.id.tv_addr));
        assertEquals("空闲", text(0, R.id.tv_state));
        assertEquals("10", text(0, R.id.tv_price_time));
        assertEquals("距离0.60公里", text(0, R.id.tv_dis));
        assertEquals("已收藏", text(0, R.id.tv_state_collect));
        assertEquals("南河沿大街停车场", text(1, R.id.tv_cstopname));

        // Child 1 is the first data row, and open(false) reveals its hidden side at once, with no
        // animation to wait for.
        SwipeLayout swipe = (SwipeLayout) list.getChildAt(1).findViewById(R.id.swipe);
        swipe.open(false);
        swipe.findViewById(R.id.ll_left).performClick();
        // Both the adapter's count and the laid-out children must settle before row 0 is read
        // again, or it could still show the cancelled favourite.
        TestServer.waitFor(() -> rows() == 1 && list.getChildCount() == 3);
        assertEquals("南河沿大街停车场", text(0, R.id.tv_cstopname));
        // No toast means the cancel request raised no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouritesPictureNavigatesToIt() throws Exception {
        loggedInWith(2);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MainActivity has to exist before the click, because the navigation is started from it
        // and not from CollectActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // its map hears the row
        open();
        TestServer.waitFor(() -> list.getChildCount() > 1);
        // Child 1 is the only favourite's row; its picture is the control that starts navigation.
        list.getChildAt(1).findViewById(R.id.img_pic_carstop).performClick();
        // Idling runs what the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BNDemoGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The route node's name must match the favourite's car park, which shows the row's data
        // reached the navigation.
        assertEquals("南河沿大街停车场", ((BNRoutePlanNode) guide.getSerializableExtra(DaoHangUtils.ROUTE_PLAN_NODE)).getName());
        // The @After step only closes the favourites screen, so MainActivity is torn down here.
        main.pause().stop().destroy();
    }

    @Test
    public void withoutFavouritesTheListIsEmptyAndNoErrorShows() throws Exception {
        loggedInWith();
        open();
        // The screen's dialog closing marks the load as finished. getLatestDialog() is only
        // non-null if the screen showed one.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
