/*
 * Edits single profile fields through UpdateInfoActivity, whose "title" extra chooses which field
 * is edited. The email is checked to be non-empty and well formed, then saved to the result, the
 * preferences and the server. The sex choice is saved as soon as it is picked and then appears on
 * the profile screen. The two static helpers, profile and dragUp, are shared with other screen
 * tests.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.example.library.utils.Ex;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateInfoActivityTest {
    @Rule
    public TestServer server = new TestServer();

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The user's profile as the server now has it. */
    static JSONObject profile(TestServer server, String phone) throws Exception {
        // Fetches the profile by logging in again, with the password fixed as "pw1234", so it
        // works only for users registered with that password. It returns the "content" object of
        // the login response.
        return server.call("method", "loopers.user.login", "phone", phone, "password", "pw1234")
                .getJSONObject("loopers.user.login").getJSONObject("content");
    }

    /** A finger dragging the wheel up by that many rows of 40dp. */
    static void dragUp(View wheel, int rows) {
        // The finger goes down at y 200 and ends at 200 − rows × 40.5 × density, half a unit more
        // than a 40dp row per row. At density 1 with 2 rows, that is 200 − 81 = 119.
        float y = 200 - rows * 40.5f * wheel.getResources().getDisplayMetrics().density;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Sends down, move and up events, all at x 50 with event time 0. Only the down event
            // uses y 200; the move and up events use the end point.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 200 : y, 0));
        }
    }

    @Test
    public void theEmailMustBeFilledAndWellFormedAndIsSaved() throws Exception {
        server.loggedIn(ctx, "13800000012", "pw1234");
        Intent intent = new Intent(ctx, UpdateInfoActivity.class).putExtra("title", "邮箱");
        UpdateInfoActivity a = Robolectric.buildActivity(UpdateInfoActivity.class, intent).setup().get();
        // For the email title, the area picker diqu is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.diqu).getVisibility());
        View done = a.findViewById(R.id.pub_tv_ext);
        done.performClick();
        // Validation runs in order: an empty entry is refused first, then an entry without "@" is
        // refused as a malformed email.
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());
        EditText input = (EditText) a.findViewById(R.id.et_input);
        input.setText("new.mail.cn");
        done.performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        input.setText("new@mail.cn");
        done.performClick();
        TestServer.waitFor(a::isFinishing);
        // A single save reaches three places: the result handed back to the caller, the user_email
        // preference, and the server profile.
        assertEquals("new@mail.cn", shadowOf(a).getResultIntent().getStringExtra("content"));
        assertEquals("new@mail.cn", Ex.Perference(ctx).getString("user_email"));
        assertEquals("new@mail.cn", profile(server, "13800000012").getString("user_email"));
    }

    @Test
    public void theSexSwitchSavesTheChoiceThatTheProfileShows() throws Exception {
        server.loggedIn(ctx, "13800000013", "pw1234");
        Intent intent = new Intent(ctx, UpdateInfoActivity.class).putExtra("title", "性别");
        UpdateInfoActivity a = Robolectric.buildActivity(UpdateInfoActivity.class, intent).setup().get();
        // Tapping the woman row alone saves and finishes the screen; there is no separate done
        // press.
        a.findViewById(R.id.rl_woman).performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("女", shadowOf(a).getResultIntent().getStringExtra("content"));
        assertEquals("女", profile(server, "13800000013").getString("user_sex"));
        // A freshly built profile screen shows the saved sex.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("女", ((android.widget.TextView) info.findViewById(R.id.tv_sex)).getText().toString());
    }
}
