/*
 * Tests the car-park detail screen in three cases. The first is a server car park looked up by id,
 * and the second is an id the server does not know. The third is a place given wholly in extras
 * with a negative id, which must show no dialog and no toast. open writes the user's position to
 * preferences before building, since the distance and map use it. close tears down the screen
 * after each test. The first test also follows the navigation button into BNDemoGuideActivity and
 * reads the destination it shows.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.map.BNDemoGuideActivity;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarStopDetailsActivityTest {
    @Rule
    public TestServer server = new TestServer();
    private ActivityController<CarStopDetailsActivity> controller;

    /** Opened as the map's bottom card opens it, once the map has stored the user's position. */
    private CarStopDetailsActivity open(Intent intent) {
        // Both coordinates are stored as strings before the build, and the 0.60 km distance in the
        // first test is measured from this point.
        Ex.Perference(RuntimeEnvironment.getApplication()).putString("weidu", "39.915");
        Ex.Perference(RuntimeEnvironment.getApplication()).putString("jingdu", "116.404");
        // setClass points the caller's intent at the detail screen, so each test sets only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), CarStopDetailsActivity.class);
        controller = Robolectric.buildActivity(CarStopDetailsActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void close() {
        // Every test calls open, so controller is set here, and destroying the screen keeps its
        // map and listeners out of the next test.
        controller.pause().stop().destroy();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarParkFromTheServerAndNavigates() throws Exception {
        CarStopDetailsActivity a = open(new Intent().putExtra("parking_id", 1).putExtra("parking_name", "王府井大街地下停车场"));
        // The wait ends when the name view fills, which marks the server's answer as applied.
        TestServer.waitFor(() -> text(a, R.id.tv_carstopname).length() > 0);
        assertEquals("王府井大街地下停车场", text(a, R.id.tv_carstopname));
        assertEquals("北京市东城区王府井大街138号", text(a, R.id.tv_addr));
        assertEquals("时间:00:00-24:00", text(a, R.id.tv_teland_time));
        assertEquals("总车位:300", text(a, R.id.tv_01));
        assertEquals("10元/小时,不足1小时按1小时计", text(a, R.id.tv_02));
        assertEquals("支付方式: 支付宝 微信 余额", text(a, R.id.tv_03));
        assertEquals("地下", text(a, R.id.tv_04));
        assertEquals("空闲", text(a, R.id.tv_state));
        assertEquals("行程距离:0.60公里", text(a, R.id.tv_dis));
        // The first overlay is the car park's outline, with four corners, and the second is the
        // entrance marker.
        List<Overlay> overlays = ((MapView) a.findViewById(R.id.bmapView)).getMap().getOverlays();
        assertEquals(4, ((PolygonOptions) overlays.get(0).getOptions()).getPoints().size());
        // The 1e-9 tolerance makes these exact position checks.
        assertEquals(39.915, ((Marker) overlays.get(1)).getPosition().latitude, 1e-9); // the entrance, on the east side
        assertEquals(116.4116, ((Marker) overlays.get(1)).getPosition().longitude, 1e-9);

        // External storage is set to mounted before the navigation click, the state this test
        // needs for the guide screen to be started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        a.findViewById(R.id.img_daohang).performClick();
        // Idling runs the work the click posted, so the guide intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(a).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BNDemoGuideActivity.class, guide).setup().get();
        TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("导航至：王府井大街地下停车场\n(39.915, 116.411)", shown.getText().toString());
    }

    @Test
    public void theLocateButtonWorksWithoutTheDetails() throws Exception {
        // Id 99 gets the server's not-found toast, and the locate action must still run and leave
        // the map with no overlays.
        CarStopDetailsActivity a = open(new Intent().putExtra("parking_id", 99)); // no such car park
        TestServer.waitFor(() -> "停车场不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Called directly with a new view, as a click on the locate button would call it.
        a.dingwei(new TextView(a));
        assertTrue(((MapView) a.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());
    }

    @Test
    public void aBaiduPlaceShowsWhatItCarriesWithoutAskingTheServer() {
        // The negative id with name, address, state, distance and coordinate extras makes the
        // screen show these values without a server request.
        CarStopDetailsActivity a = open(new Intent().putExtra("parking_id", -2).putExtra("name", "百度停车场")
                .putExtra("addr", "北京市东城区东长安街1号").putExtra("state", "满员").putExtra("dis", "0.0")
                .putExtra("jingdu", 116.404).putExtra("weidu", 39.906));
        // Only the looper needs idling here, because nothing is waited on from the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("百度停车场", text(a, R.id.tv_carstopname));
        assertEquals("北京市东城区东长安街1号", text(a, R.id.tv_addr));
        assertEquals("满员", text(a, R.id.tv_state));
        assertEquals("行程距离:1.00公里", text(a, R.id.tv_dis));
        // For this state the bottom bar takes the yiman colour.
        assertEquals(a.getResources().getColor(R.color.yiman),
                ((ColorDrawable) a.findViewById(R.id.rl_bottom).getBackground()).getColor());
        // Both are null, which shows no progress dialog and no toast appeared during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
