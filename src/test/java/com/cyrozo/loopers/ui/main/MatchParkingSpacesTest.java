/*
 * Checks the events screen, started the way the map's game button starts it. The list rows come
 * from the test server's checkallevents answer. Picking the first row shows its time span and
 * price. It then opens BallGameCarStopList with the event's id, price, start time and longitude,
 * all as string extras.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatchParkingSpacesTest {
    @Rule
    public TestServer server = new TestServer();

    /** Waits for the screen's list to show more than `row` rows, then picks that row. */
    static View pick(Activity activity, int row) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        TestServer.waitFor(() -> list.getAdapter().getCount() > row);
        // The row view is built from the adapter directly, so its texts can be read, and that same
        // view is passed to the click.
        View view = list.getAdapter().getView(row, null, list);
        list.performItemClick(view, row, row);
        return view;
    }

    static Intent events() {
        // as MapFragment's game button starts it
        return new Intent(RuntimeEnvironment.getApplication(), MatchParkingSpaces.class);
    }

    @Test
    public void eventsFromTheServerAndTheOnePickedGoesToItsCarParks() throws Exception {
        // The first event is read from the server beforehand, because its start and end times make
        // up the expected time text.
        JSONObject event = server.call("method", "loopers.admin.checkallevents")
                .getJSONObject("loopers.admin.checkallevents").getJSONArray("content").getJSONObject(0);
        MatchParkingSpaces screen = Robolectric.buildActivity(MatchParkingSpaces.class, events()).setup().get();
        View row = pick(screen, 0);
        // The server answers with two events.
        assertEquals(2, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(event.getString("start_time") + " 至 " + event.getString("end_time"),
                ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("￥30", ((TextView) row.findViewById(R.id.price)).getText().toString());

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BallGameCarStopList.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals("1", extras.getString("event_id"));
        assertEquals("30", extras.getString("price"));
        assertEquals(event.getString("start_time"), extras.getString("time"));
        // The longitude arrives as a string under the key spelled longtitude.
        assertEquals("116.447", extras.getString("longtitude"));
    }
}
