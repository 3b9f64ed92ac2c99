/*
 * Edits the user's plate number. An empty plate is refused, a province prefix is picked on a wheel
 * that opens when the prefix is tapped, and the combined plate is saved to the server. The test
 * then checks the saved plate on the server profile and on the booking details screen.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.main.BookingDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCarbrandActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void thePlateWithThePickedProvinceIsSaved() throws Exception {
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000013", "pw1234");
        UpdateCarbrandActivity a = Robolectric.buildActivity(UpdateCarbrandActivity.class).setup().get();
        View done = a.findViewById(R.id.pub_tv_ext);
        // With no plate typed, pressing done only shows the prompt toast and saves nothing.
        done.performClick();
        assertEquals("请输入您的车牌号码", ShadowToast.getTextOfLatestToast());
        TextView prefix = (TextView) a.findViewById(R.id.tv_car);
        prefix.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.wheelView).getVisibility());
        // Dragging two rows up from the wheel's starting entry makes the prefix label show "沪".
        UpdateInfoActivityTest.dragUp(a.findViewById(R.id.wheelView), 2);
        assertEquals("沪", prefix.getText().toString());
        ((EditText) a.findViewById(R.id.et_input)).setText("B12345");
        done.performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The server stores the prefix and the typed text joined with nothing between them, so "沪"
        // + "B12345" becomes "沪B12345".
        assertEquals("沪B12345", UpdateInfoActivityTest.profile(server, "13800000013").getString("plate_number"));
        // The booking details screen is built with only a price extra, yet shows the new plate, so
        // the saved plate reaches that screen without being passed in the intent.
        BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class,
                new Intent().putExtra("price", "10")).setup().get();
        assertEquals("车牌：沪B12345", ((TextView) booking.findViewById(R.id.car_num)).getText().toString());
    }
}
