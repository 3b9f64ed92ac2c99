/*
 * Tests the nearby car-park list screen: its rows, swipe favourites, search, recycled rows,
 * opening details, the drawer, the QR panel and the filter popup. open logs in and stores the
 * user's position on the first call only. On later calls it destroys the previous screen, then
 * builds a new one and waits for rows, so a test can reopen the screen to see state reloaded from
 * the server. Rows are read at child index i + 1 because the list's header comes first. close
 * clears the places property a search test sets and destroys the last screen.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.Places;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.bean.CarstopInfo;
import com.cyrozo.loopers.ui.chouti.CollectActivity;
import com.cyrozo.loopers.ui.chouti.DaojishiActivity;
import com.cyrozo.loopers.ui.chouti.OrderActivity;
import com.cyrozo.loopers.util.JsonToMap;
import com.daimajia.swipe.SwipeLayout;
import com.example.library.utils.Ex;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CarStopListActivityTest {
    @Rule
    public TestServer server = new TestServer();
    /**
     * Kept so open can destroy the previous screen when reopening, and close can tear down the
     * last one.
     */
    private ActivityController<CarStopListActivity> controller;
    /**
     * The refreshable ListView of the current screen, replaced on every open.
     */
    private ListView list;

    /** Opened as the map's list button opens it, after the map has stored the user's position. */
    private CarStopListActivity open() throws Exception {
        // Login and position are set once, and later calls keep them and only end the old screen.
        if (controller == null) {
            server.loggedIn(RuntimeEnvironment.getApplication(), "13800000001", "123456");
            Ex.Perference(RuntimeEnvironment.getApplication()).putString("weidu", "39.915");
            Ex.Perference(RuntimeEnvironment.getApplication()).putString("jingdu", "116.404");
        } else {
            controller.pause().stop().destroy();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarStopListActivity.class);
        // An empty list is passed, so the rows asserted come from what the screen loads
        // afterwards.
        intent.putExtra("list_mapinfo", new ArrayList<CarstopInfo>());
        controller = Robolectric.buildActivity(CarStopListActivity.class, intent).setup();
        list = ((PullToRefreshListView) controller.get().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until an adapter is set and more than two child views are laid out, so the first
        // rows exist before any test reads them.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 2);
        return controller.get();
    }

    @After
    public void close() {
        // The search test sets this property, and clearing it keeps its places out of other tests.
        System.clearProperty(Places.PLACES_PROPERTY);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The text of a view in the list's data row i (the list's own header row comes first). */
    private String text(int i, int id) {
        return ((TextView) list.getChildAt(i + 1).findViewById(id)).getText().toString();
    }

    private void tapSwipedSide(int i) {
        // Opening the swipe layout without animation exposes its side, whose first child is the
        // view tapped to toggle the favourite.
        SwipeLayout swipe = (SwipeLayout) list.getChildAt(i + 1).findViewById(R.id.swipe);
        swipe.open(false);
        swipe.getChildAt(0).performClick();
    }

    @Test
    public void listsNearbyCarParksAndSwipingAddsThenRemovesAFavourite() throws Exception {
        open();
        // Row 0 is the nearest car park, at 0.15 km from the stored position.
        assertEquals("南河沿大街停车场", text(0, R.id.tv_cstopname));
        assertEquals("距离0.15公里", text(0, R.id.tv_dis));
        assertEquals("紧张", text(0, R.id.tv_state));
        // The price view holds only the number.
        assertEquals("8", text(0, R.id.tv_price_time));
        assertEquals("王府井大街地下停车场", text(1, R.id.tv_cstopname));
        assertEquals("未收藏", text(0, R.id.tv_state_collect));

        // Row 0 starts as not favourited, so the tap adds it, and the server then lists a single
        // favourite with parking id 2, row 0's car park.
        tapSwipedSide(0);
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray favourites = server.call("method", "loopers.admin.getusercollectparking",
                "token", Ex.Perference(RuntimeEnvironment.getApplication()).getString("token"))
                .getJSONObject("loopers.admin.getusercollectparking").getJSONArray("content");
        assertEquals(1, favourites.length());
        assertEquals(2, favourites.getJSONObject(0).getInt("parking_id"));

        // Reopening reloads favourites from the server, so row 0 now reads as favourited and the
        // same tap removes it. The wait covers both the toast and the row text, since the row
        // changes after the answer.
        open();
        assertEquals("已收藏", text(0, R.id.tv_state_collect));
        tapSwipedSide(0);
        TestServer.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())
                && "未收藏".equals(text(0, R.id.tv_state_collect)));
    }

    /** Searches for a place with the search popup's find button. */
    private void search(CarStopListActivity a, String place) {
        a.findViewById(R.id.img_right).performClick();
        a.findViewById(R.id.img_search).performClick();
        // The popup is its own window, and the last window view is taken as the one just shown.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View popup = windows.get(windows.size() - 1);
        ((EditText) popup.findViewById(R.id.et_sousuo)).setText(place);
        popup.findViewById(R.id.img_find).performClick();
    }

    @Test
    public void aSearchAddsTheCarParksNearThePlaceAndAFailedOneEndsItsProgress() throws Exception {
        // The property lists the places a search can find as name=latitude,longitude entries
        // joined by semicolons.
        System.setProperty(Places.PLACES_PROPERTY, "三里屯=39.934,116.454;三里屯停车场=39.9345,116.4549");
        CarStopListActivity a = open();
        // The row count before searching, which the found place must raise by exactly one.
        int rows = list.getAdapter().getCount();
        search(a, "无此地");
        // An unknown place ends with the not-found toast, and the progress dialog must be
        // dismissed as well.
        TestServer.waitFor(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        search(a, "三里屯");
        TestServer.waitFor(() -> list.getAdapter().getCount() == rows + 1);
        // The added car park sits at rows - 1, so the item that was last before the search stays
        // last.
        assertEquals("三里屯停车场", ((CarstopInfo) list.getAdapter().getItem(rows - 1)).getParking_name());
    }

    @Test
    public void aRecycledRowFavouritesTheCarParkItNowShows() throws Exception {
        open();
        // The list hands row 0's view to row 1, as it does when the user scrolls.
        View row = list.getAdapter().getView(2, list.getChildAt(1), list);
        assertEquals("王府井大街地下停车场", ((TextView) row.findViewById(R.id.tv_cstopname)).getText().toString());
        tapSwipedSide(0);
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray favourites = server.call("method", "loopers.admin.getusercollectparking",
                "token", Ex.Perference(RuntimeEnvironment.getApplication()).getString("token"))
                .getJSONObject("loopers.admin.getusercollectparking").getJSONArray("content");
        assertEquals(1, favourites.getJSONObject(0).getInt("parking_id"));
    }

    @Test
    public void aRowOpensItsDetails() throws Exception {
        CarStopListActivity a = open();
        // Position 2 is data row 1 once the header is counted, the car park with id 1.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CarStopDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("parking_id", -1));
        assertEquals("王府井大街地下停车场", intent.getStringExtra("parking_name"));
    }

    @Test
    public void drawerOpensTheMainDrawersScreensAndBackClosesIt() throws Exception {
        CarStopListActivity a = open();
        a.findViewById(R.id.rl_left).performClick();
        // The 200 ms idle lets the menu finish opening before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(MenuUtilsActivity.menu.isMenuShowing());
        int[] rows = {R.id.rl_dingdan, R.id.rl_yue, R.id.rl_shoucang};
        Class<?>[] screens = {OrderActivity.class, AccountActivity.class, CollectActivity.class};
        // rows and screens pair by index, and each click must start its matching screen.
        for (int i = 0; i < rows.length; i++) {
            MenuUtilsActivity.menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The first back press closes the open menu and keeps the screen, and the second finishes
        // it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(MenuUtilsActivity.menu.isMenuShowing());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void qrPanelShowsThePlateAndOpensTheCountdownWhenTheGateStartsATrade() throws Exception {
        CarStopListActivity a = open();
        // The server starts a trade for this phone and car park 1 before the panel opens, and
        // returns the order code the countdown screen must show.
        String code = server.server.startTrade("13800000001", 1);
        a.findViewById(R.id.img_right).performClick();
        a.findViewById(R.id.img_saomiao).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_saomiao).getVisibility());
        assertEquals("京A12345", ((TextView) a.findViewById(R.id.tv_carnumber)).getText().toString());
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(DaojishiActivity.class.getName(), intent.getComponent().getClassName());
        DaojishiActivity d = Robolectric.buildActivity(DaojishiActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ((TextView) d.findViewById(R.id.tv_orderno)).length() > 0);
        assertEquals("订单号：" + code, ((TextView) d.findViewById(R.id.tv_orderno)).getText().toString());
    }

    @Test
    public void filterPopupKeepsItsGroupChoicesAndNarrowsTheList() throws Exception {
        CarStopListActivity a = open();
        a.findViewById(R.id.img_right).performClick();
        a.findViewById(R.id.img_shaixuan).performClick();
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View popup = windows.get(windows.size() - 1);
        popup.findViewById(R.id.img_04).performClick(); // 全部 off: its five kinds go off too
        popup.findViewById(R.id.img_08).performClick(); // 地下 on
        // The choices are saved as JSON under "choice" and read back as index-to-boolean entries,
        // and after the two taps entries 0, 2, 7 and 9 are on and the rest off.
        Map<Integer, Boolean> choice = JsonToMap.toMap1(Ex.Perference(a).getString("choice"));
        assertEquals(Arrays.asList(true, false, true, false, false, false, false, true, false, true),
                Arrays.asList(choice.get(0), choice.get(1), choice.get(2), choice.get(3), choice.get(4),
                        choice.get(5), choice.get(6), choice.get(7), choice.get(8), choice.get(9)));
        // The popup closes at once, and the wait ends when the filtered query's progress dialog is
        // dismissed, with no toast shown.
        popup.findViewById(R.id.quickfind).performClick();
        assertFalse(popup.isAttachedToWindow());
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals(3, list.getAdapter().getCount()); // the one underground car park that is 空闲, between header and footer
        // Item 1 is the first entry after the header.
        assertEquals("王府井大街地下停车场", ((CarstopInfo) list.getAdapter().getItem(1)).getParking_name());
    }
}
