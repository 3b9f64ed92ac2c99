/*
 * Walks the three-page registration reached from the login screen's register link. Page one takes
 * a phone number and the password twice. Page two takes a plate prefix chosen on a wheel, an email
 * and the plate. Page three takes a code sent by the test server. One test completes registration
 * and follows it through the tutorial, the main screen, the stored token, the security screen and
 * a server login. The other test shows each page's validation toast and a wrong code's server
 * message, while the pager stays where it is.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braunster.tutorialview.TutorialActivity;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.chouti.SecurityActivity2;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public TestServer server = new TestServer();

    private RegisterActivity reg;

    private void fill(int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    /**
     * Clicks a page's next button and idles the main looper so the pager's move completes. It
     * returns the current page, so a failed check shows up as an unchanged number.
     */
    private int page(int buttonId) {
        reg.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewPager) reg.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /**
     * Goes through the login screen so the registration activity receives the intent that the
     * register link sends.
     */
    private void open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        reg = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Sends down, move and up events with one timestamp at x=10, moving vertically by dy pixels,
     * which scrolls the wheel.
     */
    private void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void threePagesRegisterWithTheCodeThenTutorialAndMain() throws Exception {
        open();
        fill(R.id.et_phone, "13800000001");
        fill(R.id.et_pwd, "pw1");
        fill(R.id.et_pwd2, "pw1");
        assertEquals(1, page(R.id.btn_next));

        reg.findViewById(R.id.tv_car).performClick();
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelView);
        // A 40 dp upward drag moves the wheel to the prefix 津.
        drag(wheel, -40 * reg.getResources().getDisplayMetrics().density);
        assertEquals("津", ((TextView) reg.findViewById(R.id.tv_car)).getText().toString());
        fill(R.id.et_email, "a@b.cn");
        fill(R.id.et_carpai, "A12345");
        assertEquals(2, page(R.id.rl_next2));

        View send = reg.findViewById(R.id.btn_send);
        send.performClick();
        // While its countdown runs, the send button is disabled and its text ends with the resend
        // suffix.
        TestServer.waitFor(() -> !send.isEnabled());
        assertTrue(((TextView) send).getText().toString().endsWith("秒后重发"));
        // The test server keeps the last code it sent for the phone, so the right code can be
        // entered.
        fill(R.id.et_code, server.server.lastCode("13800000001"));
        reg.findViewById(R.id.rl_go).performClick();
        assertEquals(TutorialActivity.class.getName(), LoginActivityTest.next(reg).getComponent().getClassName());
        // After a further second of looper time, the main screen is started as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Ex.Perference(reg).getString("token").isEmpty());
        // A freshly built security screen reads the saved email back.
        SecurityActivity2 security = Robolectric.buildActivity(SecurityActivity2.class).setup().get();
        assertEquals("a@b.cn", ((TextView) security.findViewById(R.id.tv_email)).getText().toString());
        // Logging in on the server shows that the plate was stored as the wheel prefix plus the
        // typed plate.
        assertEquals("津A12345", server.call("method", "loopers.user.login", "phone", "13800000001", "password", "pw1")
                .getJSONObject("loopers.user.login").getJSONObject("content").getString("plate_number"));
    }

    /**
     * Asserts that a next-button click leaves the pager on page stays, with message as the latest
     * toast.
     */
    private void expect(int buttonId, int stays, String message) {
        assertEquals(stays, page(buttonId));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPageChecksItsFieldsAndAWrongCodeShowsTheServersMessage() throws Exception {
        open();
        fill(R.id.et_phone, "13800000001");
        // Empty password fields fail the first check.
        expect(R.id.btn_next, 0, "请输入完整");
        fill(R.id.et_pwd, "pw1");
        fill(R.id.et_pwd2, "pw2");
        expect(R.id.btn_next, 0, "两次密码输入不一致");
        fill(R.id.et_pwd2, "pw1");
        fill(R.id.et_phone, "1380000000");
        // A ten-digit phone number fails the number check.
        expect(R.id.btn_next, 0, "请输入正确的手机号码");
        fill(R.id.et_phone, "13800000001");
        assertEquals(1, page(R.id.btn_next));

        fill(R.id.et_email, "ab.cn");
        expect(R.id.rl_next2, 1, "请输入正确的邮箱");
        fill(R.id.et_email, "a@b.cn");
        fill(R.id.et_carpai, "京A1234");
        // Both 京A1234 and 12345A are rejected, while A12345 passes.
        expect(R.id.rl_next2, 1, "车牌输入格式有误");
        fill(R.id.et_carpai, "12345A");
        expect(R.id.rl_next2, 1, "车牌输入格式有误");
        fill(R.id.et_carpai, "A12345");
        assertEquals(2, page(R.id.rl_next2));

        reg.findViewById(R.id.btn_send).performClick();
        // Waiting until the server holds a code ensures the send request has answered before a
        // wrong code is entered.
        TestServer.waitFor(() -> server.server.lastCode("13800000001") != null);
        fill(R.id.et_code, "000");
        reg.findViewById(R.id.rl_go).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity starts after a wrong code.
        assertEquals(null, shadowOf(reg).getNextStartedActivity());
    }
}
