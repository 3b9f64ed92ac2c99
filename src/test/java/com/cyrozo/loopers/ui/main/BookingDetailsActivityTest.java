/*
 * Books a car park for an event from start to finish and checks the booking on the server. A
 * logged-in user reaches the booking screen through the event list and the car-park list, presses
 * pay, and the screen must finish with a success toast. A direct server query with the stored
 * token must then return exactly one order with the event, car park and plate. A second booking
 * with the same intent must be refused, and the screen must stay open. book builds a screen and
 * presses pay.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.example.library.utils.Ex;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingDetailsActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Builds a fresh screen from the given intent and presses pay at once, so the request is
     * already under way when it returns and callers wait for its outcome.
     */
    private BookingDetailsActivity book(Intent intent) throws Exception {
        BookingDetailsActivity screen = Robolectric.buildActivity(BookingDetailsActivity.class, intent).setup().get();
        screen.findViewById(R.id.pay).performClick();
        return screen;
    }

    @Test
    public void booksThePlaceWhichTheServerThenListsAndRefusesTwice() throws Exception {
        // The booking is made under this login, and the order query below reuses the token it
        // stores.
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000001", "pw1");
        MatchParkingSpaces events = Robolectric.buildActivity(MatchParkingSpaces.class, MatchParkingSpacesTest.events()).setup().get();
        MatchParkingSpacesTest.pick(events, 0);
        BallGameCarStopList lots = Robolectric.buildActivity(BallGameCarStopList.class,
                shadowOf(events).getNextStartedActivity()).setup().get();
        MatchParkingSpacesTest.pick(lots, 0);
        Intent intent = shadowOf(lots).getNextStartedActivity();

        BookingDetailsActivity screen = book(intent);
        // The lot text joins three lines: the name, the address and the hourly price.
        assertEquals("工人体育场北门停车场\n北京市朝阳区工人体育场北路\n10元/小时",
                ((TextView) screen.findViewById(R.id.parking_lot)).getText().toString());
        assertEquals("车牌：京A12345", ((TextView) screen.findViewById(R.id.car_num)).getText().toString());
        TestServer.waitFor(screen::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Asks the server directly, with the token the screen holds and order_status "0", and
        // exactly one order must come back.
        JSONArray booked = server.call("method", "loopers.admin.checkusereventorder",
                "token", Ex.Perference(screen).getString("token"), "order_status", "0")
                .getJSONObject("loopers.admin.checkusereventorder").getJSONArray("content");
        assertEquals(1, booked.length());
        JSONObject b = booked.getJSONObject(0);
        assertEquals(1, b.getInt("event_id"));
        assertEquals(6, b.getInt("parking_id"));
        assertEquals("京A12345", b.getString("plate_number"));

        // The same intent carries the same event and car park, so the server refuses the second
        // booking and the screen stays open instead of finishing.
        BookingDetailsActivity again = book(intent);
        TestServer.waitFor(() -> "您已预约过该赛事".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
