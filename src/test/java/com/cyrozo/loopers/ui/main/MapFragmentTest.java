package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cyrozo.loopers.R;
import com.baidu.mapapi.search.core.Places;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.util.JsonToMap;
import com.example.library.utils.Ex;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    @Rule
    public TestServer server = new TestServer();

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private BaiduMap map;

    private void launch() throws Exception {
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000001", "secret1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        map = ((MapView) main.findViewById(R.id.bmapView)).getMap();
        TestServer.waitFor(() -> !markers().isEmpty());
    }

    @After
    public void tearDown() {
        System.clearProperty(Places.PLACES_PROPERTY);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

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
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits until no loading dialog shows, i.e. the requests in flight have answered. */
    private static void settle() throws Exception {
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void mapShowsNearbyCarParksByStatusAndTheCardOpensDetails() throws Exception {
        launch();
        // within 2 km of the user, nearest first: 南河沿 (紧张, no marker), 王府井 空闲, 大剧院 满员, 前门 普通, 东单 空闲
        List<Marker> markers = markers();
        int[] icons = {R.mipmap.home_15, R.mipmap.home_33, R.mipmap.home_09, R.mipmap.home_15};
        assertEquals(icons.length, markers.size());
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], markers.get(i).getIcon().getResourceId());
        }
        assertEquals("南河沿大街停车场", text(R.id.tv_cstopname));
        assertEquals("紧张", text(R.id.tv_state));

        map.performMarkerClick(markers.get(1));
        assertEquals(R.mipmap.home_33_, markers.get(1).getIcon().getResourceId());
        assertEquals("国家大剧院地下停车场", text(R.id.tv_cstopname));
        assertEquals("北京市西城区西长安街2号", text(R.id.tv_addr));
        assertEquals("满员", text(R.id.tv_state));
        assertEquals("￥12", text(R.id.tv_price_time));
        assertEquals("距离1.02公里", text(R.id.tv_dis));
        click(R.id.bottom_carstop);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CarStopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("parking_id", -1));

        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.93, 116.45)));
        click(R.id.btn_myloc);
        TestServer.waitFor(() -> map.getMapStatus().target.latitude == 39.915 && markers().size() == 4);
        assertEquals(116.404, map.getMapStatus().target.longitude, 0);

        click(R.id.btn1);
        assertEquals(CarStopListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchCentresTheMapOnTheNamedPlaceAndKeepsPickedNamesInTheHistory() throws Exception {
        System.setProperty(Places.PLACES_PROPERTY, "王府井=39.915,116.411;三里屯=39.934,116.454");
        launch();
        click(R.id.img_right);
        View search = popup(R.id.img_search);
        ListView list = (ListView) search.findViewById(R.id.listview);
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("王府井");
        settle();
        assertEquals("王府井", list.getAdapter().getItem(0));
        search.findViewById(R.id.img_find).performClick();
        TestServer.waitFor(() -> map.getMapStatus().target.longitude == 116.411);
        settle();
        assertEquals("王府井大街地下停车场", text(R.id.tv_cstopname));

        search = popup(R.id.img_search);
        list = (ListView) search.findViewById(R.id.listview);
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("三里");
        settle();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        TestServer.waitFor(() -> map.getMapStatus().target.latitude == 39.934);
        settle();
        list = (ListView) popup(R.id.img_search).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("三里屯", list.getAdapter().getItem(0));
    }

    @Test
    public void filterAsksForCarParksWithinTheChosenDistance() throws Exception {
        launch();
        List<Marker> before = markers();
        click(R.id.img_right);
        View filter = popup(R.id.img_shaixuan);
        ((SeekBar) filter.findViewById(R.id.seekBar1)).setProgress(100);
        assertEquals("1.00公里", ((TextView) filter.findViewById(R.id.num_tv)).getText().toString());
        filter.findViewById(R.id.img_04).performClick(); // 全部 off takes 机械…立体 off with it
        Map<Integer, Boolean> choice = JsonToMap.toMap1(Ex.Perference(main).getString("choice"));
        for (int i = 3; i < 9; i++) {
            assertEquals(false, choice.get(i));
        }
        filter.findViewById(R.id.quickfind).performClick();
        settle();
        // within 1 km: 南河沿 (紧张, no marker) and 王府井 (空闲)
        List<Marker> added = markers();
        added.removeAll(before);
        assertEquals(1, added.size());
        assertEquals(116.411, added.get(0).getPosition().longitude, 0);
        assertEquals(R.mipmap.home_15, added.get(0).getIcon().getResourceId());
    }
}
