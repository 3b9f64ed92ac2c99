/*
 * Drives the path from an event list to its car-park list to the booking screen, using Robolectric
 * and the TestServer rule for server answers. It picks the first event and builds the car-park
 * screen from the intent that pick started. It then picks the first car park and checks both the
 * row it shows and the extras passed on to booking. MatchParkingSpacesTest supplies the starting
 * intent and the pick helper, so this test depends on that class's event data.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BallGameCarStopListTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void carParksNearTheEventAndThePickedOneGoesToBooking() throws Exception {
        MatchParkingSpaces events = Robolectric.buildActivity(MatchParkingSpaces.class, MatchParkingSpacesTest.events()).setup().get();
        MatchParkingSpacesTest.pick(events, 0);
        // Building from the very intent the event pick started passes that screen's extras, the
        // event id among them, into the car-park list as the app would.
        BallGameCarStopList screen = Robolectric.buildActivity(BallGameCarStopList.class,
                shadowOf(events).getNextStartedActivity()).setup().get();
        // pick taps row 0, and the view it returns is read as that row for the title and price
        // checks below.
        View row = MatchParkingSpacesTest.pick(screen, 0);
        // the event's stadium has two car parks taking bookings within 2 km
        assertEquals(2, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("工人体育场北门停车场", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("￥10/h", ((TextView) row.findViewById(R.id.price)).getText().toString());

        // Tapping the row started the booking screen, and every value checked in its extras is a
        // string, ids included.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals("1", extras.getString("event_id"));
        assertEquals("6", extras.getString("parking_id"));
        assertEquals("工人体育场北门停车场", extras.getString("parking_lot"));
        // The price extra is a different figure from the row's hourly text, and the test fixes
        // both as the screens produce them.
        assertEquals("30", extras.getString("price"));
    }
}
