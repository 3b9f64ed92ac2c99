package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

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
}
