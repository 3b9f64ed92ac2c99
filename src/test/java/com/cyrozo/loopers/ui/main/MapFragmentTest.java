/*
 * Exercises the map screen inside MainActivity against the TestServer rule. Each test logs a user
 * in, launches the activity and waits until the map carries car-park markers. It then acts through
 * clicks, popups, posted EventBus events and sensor events. It checks markers, the bottom card's
 * texts, started intents and server state. Helpers read markers and the route out of the map's
 * overlays and open title-bar popups. The settle helper treats the absence of any showing dialog
 * as a sign that all requests have answered. Place-search results come from the Places system
 * property, which tearDown clears while also destroying the activity.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.cyrozo.loopers.R;
import com.baidu.mapapi.search.core.Places;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.bean.CarstopInfo;
import com.cyrozo.loopers.core.EventCategory;
import com.cyrozo.loopers.ui.chouti.DaojishiActivity;
import com.cyrozo.loopers.ui.chouti.OrderPayActivity;
import com.cyrozo.loopers.ui.map.BNDemoGuideActivity;
import com.cyrozo.loopers.util.DownloadService;
import com.cyrozo.loopers.util.JsonToMap;
import com.example.library.utils.Ex;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Set by launch, so tearDown destroys the activity only when a test got that far.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The MapView's map, whose overlays the markers and route helpers scan.
     */
    private BaiduMap map;

    /**
     * Logs a known user in on the server before the activity is built, because the screen's
     * requests use that session. It returns only once at least one marker is on the map, so every
     * test starts from the first nearby query's result.
     */
    private void launch() throws Exception {
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000001", "secret1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        map = ((MapView) main.findViewById(R.id.bmapView)).getMap();
        TestServer.waitFor(() -> !markers().isEmpty());
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's configured places out of the tests that follow.
        System.clearProperty(Places.PLACES_PROPERTY);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Keeps the map's overlay order, so index i is the i-th marker added. The tests rely on that
     * order following the server's nearest-first list.
     */
    private List<Marker> markers() {
        List<Marker> list = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                list.add((Marker) o);
            }
        }
        return list;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /** Clicks a title-bar button and returns the content of the popup it shows. */
    private View popup(int button) {
        click(button);
        // The content is taken from the application's latest popup, so this is meaningful only if
        // the click showed one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Searches for a place by name with the search popup's find button, until the map stands on it. */
    private void find(String name, double lng) throws Exception {
        View search = popup(R.id.img_search);
        ((EditText) search.findViewById(R.id.et_sousuo)).setText(name);
        // Waiting here lets the suggestion request started by the typed text answer before the
        // find button sends its own.
        settle();
        search.findViewById(R.id.img_find).performClick();
        // The wait compares the map target's longitude exactly with the configured place's
        // longitude.
        TestServer.waitFor(() -> map.getMapStatus().target.longitude == lng);
        settle();
    }

    /** Waits until no loading dialog shows, i.e. the requests in flight have answered. */
    private static void settle() throws Exception {
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void mapShowsNearbyCarParksByStatusAndTheCardOpensDetails() throws Exception {
        launch();
        // within 2 km of the user, nearest first: 南河沿 紧张, 王府井 空闲, 大剧院 满员, 前门 普通, 东单 空闲
        List<Marker> markers = markers();
        // Icons follow the comment's order: home_27 for 紧张, home_15 for both 空闲 rows, home_33 for
        // 满员 and home_09 for 普通.
        int[] icons = {R.mipmap.home_27, R.mipmap.home_15, R.mipmap.home_33, R.mipmap.home_09, R.mipmap.home_15};
        assertEquals(icons.length, markers.size());
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], markers.get(i).getIcon().getResourceId());
        }
        // The card starts on the first marker, the nearest car park.
        assertEquals("南河沿大街停车场", text(R.id.tv_cstopname));
        assertEquals("紧张", text(R.id.tv_state));

        map.performMarkerClick(markers.get(2));
        // A clicked marker switches to the underscored variant of its status icon, so home_33
        // becomes home_33_.
        assertEquals(R.mipmap.home_33_, markers.get(2).getIcon().getResourceId());
        assertEquals("国家大剧院地下停车场", text(R.id.tv_cstopname));
        assertEquals("北京市西城区西长安街2号", text(R.id.tv_addr));
        assertEquals("满员", text(R.id.tv_state));
        assertEquals("￥12", text(R.id.tv_price_time));
        // The distance reads in kilometres with two decimals, here 1.02 for the third marker.
        assertEquals("距离1.02公里", text(R.id.tv_dis));
        click(R.id.bottom_carstop);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CarStopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the car park's server id under parking_id; -1 is only the
        // fallback for a missing extra.
        assertEquals(3, details.getIntExtra("parking_id", -1));

        map.performMarkerClick(markers.get(0)); // 紧张 keeps its icon; the others lose their selection
        assertEquals(R.mipmap.home_27, markers.get(0).getIcon().getResourceId());
        assertEquals(R.mipmap.home_33, markers.get(2).getIcon().getResourceId());
        assertEquals("南河沿大街停车场", text(R.id.tv_cstopname));

        // Moving the map away first makes the button's effect visible. It recentres on the user at
        // 39.915, 116.404 and loads the five markers around that point again.
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.93, 116.45)));
        click(R.id.btn_myloc);
        TestServer.waitFor(() -> map.getMapStatus().target.latitude == 39.915 && markers().size() == 5);
        assertEquals(116.404, map.getMapStatus().target.longitude, 0);

        click(R.id.btn1);
        // btn1 opens the car parks as a list screen.
        assertEquals(CarStopListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchCentresTheMapOnTheNamedPlaceAndKeepsPickedNamesInTheHistory() throws Exception {
        // Two places are configured so that the partial text 王府 matches only 王府井.
        System.setProperty(Places.PLACES_PROPERTY, "王府井=39.915,116.411;三里屯=39.934,116.454");
        launch();
        click(R.id.img_right);
        View search = popup(R.id.img_search);
        ListView list = (ListView) search.findViewById(R.id.listview);
        // A fresh run has no search history.
        assertEquals(0, list.getAdapter().getCount());
        // The dialogs shown so far are counted, so the later assertion measures only those opened
        // by the search.
        int shown = ShadowDialog.getShownDialogs().size();
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("王府");
        settle();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0); // the session's first search is a pick
        TestServer.waitFor(() -> map.getMapStatus().target.longitude == 116.411);
        settle();
        // the search's progress and one car-park request: the typed text's suggestions send none
        assertEquals(2, ShadowDialog.getShownDialogs().size() - shown);
        // After the pick, the card shows the car park at the picked place.
        assertEquals("王府井大街地下停车场", text(R.id.tv_cstopname));

        find("三里屯", 116.454); // the find button keeps no history
        // The reopened popup shows the history. The find search for 三里屯 added nothing, so the
        // picked name remains its only entry.
        list = (ListView) popup(R.id.img_search).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王府井", list.getAdapter().getItem(0));
    }

    @Test
    public void filterAsksForCarParksWithinTheChosenDistance() throws Exception {
        launch();
        click(R.id.img_right);
        View filter = popup(R.id.img_shaixuan);
        ((SeekBar) filter.findViewById(R.id.seekBar1)).setProgress(100);
        assertEquals("1.00公里", ((TextView) filter.findViewById(R.id.num_tv)).getText().toString());
        filter.findViewById(R.id.img_04).performClick(); // 全部 off takes 机械…立体 off with it
        // Filter choices are saved as JSON under choice, keyed by type index. Indexes 3 to 8 must
        // all read false once the all-types toggle is off.
        Map<Integer, Boolean> choice = JsonToMap.toMap1(Ex.Perference(main).getString("choice"));
        for (int i = 3; i < 9; i++) {
            assertEquals(false, choice.get(i));
        }
        // quickfind sends the distance query, and settle waits for its answer before the markers
        // are read.
        filter.findViewById(R.id.quickfind).performClick();
        settle();
        // within 1 km: 南河沿 (紧张) and 王府井 (空闲), in place of the five before
        List<Marker> markers = markers();
        assertEquals(2, markers.size());
        assertEquals(R.mipmap.home_27, markers.get(0).getIcon().getResourceId());
        // The second marker lies at 王府井's longitude, 116.411.
        assertEquals(116.411, markers.get(1).getPosition().longitude, 0);
        assertEquals(R.mipmap.home_15, markers.get(1).getIcon().getResourceId());
        map.performMarkerClick(markers.get(1));
        assertEquals("王府井大街地下停车场", text(R.id.tv_cstopname));
    }

    @Test
    public void aSavedSmallestDistanceIsWhatTheFilterAsksFor() throws Exception {
        // Preset preferences make the filter open at its smallest distance, so its label reads 0.1
        // km.
        Ex.Perference(RuntimeEnvironment.getApplication()).putString("numbers", "0.1");
        Ex.Perference(RuntimeEnvironment.getApplication()).putString("progress", "0");
        launch();
        click(R.id.img_right);
        View filter = popup(R.id.img_shaixuan);
        assertEquals("0.1公里", ((TextView) filter.findViewById(R.id.num_tv)).getText().toString());
        filter.findViewById(R.id.quickfind).performClick();
        settle();
        assertEquals(5, markers().size()); // none within 0.1 km: the map keeps the car parks it shows
    }

    @Test
    public void theCardsFavouriteMarkFavouritesAndCancelsTheShownCarPark() throws Exception {
        launch();
        // The card starts on the nearest car park, which is not yet a favourite.
        assertEquals("未收藏", text(R.id.tv_state_collect));
        click(R.id.tv_state_collect);
        TestServer.waitFor(() -> text(R.id.tv_state_collect).equals("已收藏"));
        // Favouriting leaves the markers as they were.
        assertEquals(5, markers().size());
        // Reading the server's own favourites list with the stored token confirms the save itself,
        // not only the label.
        JSONArray saved = server.call("method", "loopers.admin.getusercollectparking", "token",
                Ex.Perference(main).getString("token")).getJSONObject("loopers.admin.getusercollectparking").getJSONArray("content");
        assertEquals("南河沿大街停车场", saved.getJSONObject(0).getString("parking_name"));

        // A second click on the same mark cancels the favourite.
        click(R.id.tv_state_collect);
        TestServer.waitFor(() -> text(R.id.tv_state_collect).equals("未收藏"));
    }

    @Test
    public void aBaiduCarParkNearTheUserShowsBesideOursAndOpensItsDetails() throws Exception {
        // One configured place near the user adds a single extra marker from the place search.
        System.setProperty(Places.PLACES_PROPERTY, "东华门停车场=39.9155,116.4035");
        launch();
        List<Marker> markers = markers();
        assertEquals(6, markers.size()); // our five, then the Baidu place
        Marker place = markers.get(5);
        assertEquals(116.4035, place.getPosition().longitude, 0);
        // A place from the search takes the home_09 icon, and the card shows its status as 未知.
        assertEquals(R.mipmap.home_09, place.getIcon().getResourceId());
        map.performMarkerClick(place);
        assertEquals("东华门停车场", text(R.id.tv_cstopname));
        assertEquals("未知", text(R.id.tv_state));
        click(R.id.bottom_carstop);
        Intent details = shadowOf(main).getNextStartedActivity();
        // A car park that is not in the server's list goes out with parking_id -2 and carries its
        // name as an extra.
        assertEquals(-2, details.getIntExtra("parking_id", -1));
        assertEquals("东华门停车场", details.getStringExtra("name"));

        click(R.id.tv_state_collect); // favoured by name and place; a favourite's mark (tag 2) cancels it
        TestServer.waitFor(() -> favourites().length() == 1);
        // The event's CarstopInfo repeats the place's name and coordinates, which is how the
        // cancel is matched to the saved favourite.
        CarstopInfo favourite = new CarstopInfo("", "未知", true, "0", 39.9155, 0, "东华门停车场", "未知", 116.4035);
        EventBus.getDefault().post(new EventCategory(2, favourite));
        // An empty list shows that the tag-2 event reached the server.
        TestServer.waitFor(() -> favourites().length() == 0);
    }

    /**
     * Reads the logged-in user's favourites straight from the server with the stored token.
     */
    private JSONArray favourites() throws Exception {
        return server.call("method", "loopers.admin.getusercollectparking", "token", Ex.Perference(main).getString("token"))
                .getJSONObject("loopers.admin.getusercollectparking").getJSONArray("content");
    }

    @Test
    public void qrPanelPollsQuietlyUntilTheGateStartsThenEndsATrade() throws Exception {
        launch();
        click(R.id.img_right);
        click(R.id.img_saomiao);
        // Opening the scan panel hides the map area.
        assertEquals(View.GONE, main.findViewById(R.id.ll_map).getVisibility());
        assertEquals("京A12345", text(R.id.tv_carnumber));
        assertEquals("13800000001", text(R.id.tv_membernumber));
        Thread.sleep(1500); // the first poll answers: nothing yet
        settle();
        // No started activity, no toast and a panel still showing together show that an empty poll
        // stays silent.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_saomiao).getVisibility());

        // startTrade makes the next poll report a running trade; its returned order id must reach
        // the countdown screen.
        String order = server.server.startTrade("13800000001", 1);
        Thread.sleep(2000); // the next poll comes 4 s after the first
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found for the assertions that
        // follow the wait.
        TestServer.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(DaojishiActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(order, next[0].getStringExtra("orderid"));
        assertEquals("王府井大街地下停车场", next[0].getStringExtra("name"));

        // Ending the trade makes the next poll report that payment is due.
        server.server.endTrade("13800000001");
        click(R.id.img_saomiao); // closed and opened again, it polls anew
        click(R.id.img_saomiao);
        TestServer.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(OrderPayActivity.class.getName(), next[0].getComponent().getClassName());
        // The amount travels as a string, 10.0 here.
        assertEquals("10.0", next[0].getStringExtra("amount"));
        // A RESULT_OK returned from the payment screen hides the scan panel.
        shadowOf(main).receiveResult(next[0], Activity.RESULT_OK, null);
        assertEquals(View.GONE, main.findViewById(R.id.linear_saomiao).getVisibility());
    }

    @Test
    public void noticeCheckStoresThatANewNoticeWaits() throws Exception {
        launch();
        // isHasNew lives in the manager preferences file; -1 is only the default for a missing
        // key, and 1 means a notice waits.
        TestServer.waitFor(() -> main.getSharedPreferences(Ex.MgrPerference.PRE_NAME, 0).getInt("isHasNew", -1) == 1);
    }

    /**
     * Returns the showing dialog that contains the library's btn_neg, which identifies the update
     * prompt, or null when none shows.
     */
    private Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(com.example.library.R.id.btn_neg) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void olderAppOffersTheUpdateWhoseDownloadLandsInTheAppStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A version name lower than the server's makes the app offer an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        launch();
        TestServer.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("确定", ((TextView) dialog.findViewById(com.example.library.R.id.btn_neg)).getText().toString());
        // Here btn_neg is labelled 确定, so clicking it accepts the update.
        dialog.findViewById(com.example.library.R.id.btn_neg).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The download URL must point into the test server's files path.
        assertTrue(download.getStringExtra("url").startsWith(server.server.url() + "/files/"));

        // The service is built and started by hand because Robolectric records started services
        // without running them.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        TestServer.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        File apk = new File(install[0].getData().getPath());
        // The install intent's file must lie under the app-specific external files directory and
        // be non-empty.
        assertTrue(apk.getPath().startsWith(app.getExternalFilesDir(null).getPath()));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void eventsShowTheGameButtonAndTheSameVersionOffersNoUpdate() throws Exception {
        launch();
        // The game button appears once the events check has answered.
        TestServer.waitFor(() -> main.findViewById(R.id.game_btn).getVisibility() == View.VISIBLE);
        // With the default version name, no update dialog shows.
        assertNull(updateDialog());
        click(R.id.game_btn);
        assertEquals(MatchParkingSpaces.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shakePlaysTheHandAnimationAndPausesShakingForTwoSeconds() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added before launch so the screen has one to register its listener
        // on.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        launch();
        // The first registered listener is taken as the shake detector.
        SensorEventListener shake = shadowOf(sensors).getListeners().get(0);
        // Two readings 100 ms apart, going from 0 to 30 on x and y, make a jump large enough to
        // count as a shake.
        for (float x : new float[]{0, 30}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, x, 9.8f}).build());
        }
        assertTrue(main.findViewById(R.id.shakeImgUp).getAnimation() != null);
        assertTrue(main.findViewById(R.id.shakeImgDown).getAnimation() != null);
        // The listener is unregistered while the animation plays, and it is registered again once
        // 2 s of looper time have passed.
        assertFalse(shadowOf(sensors).hasListener(shake));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(shadowOf(sensors).hasListener(shake));
    }

    @Test
    public void searchResultMarkerShowsTheWalkRouteAndNavigationOpensTheGuide() throws Exception {
        System.setProperty(Places.PLACES_PROPERTY, "王府井=39.915,116.411");
        launch();
        click(R.id.img_right);
        find("王府井", 116.411);
        Marker free = null; // the search's markers: 空闲 ones carry my=1
        for (Marker m : markers()) {
            if (free == null && m.getExtraInfo() != null && m.getExtraInfo().getInt("my") == 1) {
                free = m;
            }
        }
        map.performMarkerClick(free);
        assertEquals("王府井大街地下停车场", text(R.id.tv_cstopname));
        // The walking route appears as a polyline overlay some time after the marker click, so it
        // is waited for.
        TestServer.waitFor(() -> route() != null);
        MapFragment fragment = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.center_frame);
        assertEquals("8分钟", ((TextView) fragment.v1.findViewById(R.id.tv_minute)).getText().toString()); // this walk's time
        // A two-point route is a straight line from the user to the car park.
        List<LatLng> walk = route().getPoints();
        assertEquals(2, walk.size());
        assertEquals(116.404, walk.get(0).longitude, 0); // from the user
        assertEquals(116.411, walk.get(1).longitude, 0); // to the car park

        // External storage is reported as mounted before the navigation event is posted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CarstopInfo carPark = new CarstopInfo("", "空闲", false, "0", 39.915, 1, "王府井大街地下停车场", "10", 116.411);
        EventBus.getDefault().post(new EventCategory(1, carPark)); // as a list row's navigation button posts it
        // Idling runs the event's work on the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(BNDemoGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide screen is built from that intent, and its first content view shows the
        // destination's name and coordinates.
        Activity screen = Robolectric.buildActivity(BNDemoGuideActivity.class, guide).setup().get();
        TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("导航至：王府井大街地下停车场\n(39.915, 116.411)", shown.getText().toString());
    }

    /**
     * Returns the options of the first polyline overlay, which is the drawn route, or null before
     * one is drawn.
     */
    private PolylineOptions route() {
        for (Overlay o : map.getOverlays()) {
            if (o.getOptions() instanceof PolylineOptions) {
                return (PolylineOptions) o.getOptions();
            }
        }
        return null;
    }
}
