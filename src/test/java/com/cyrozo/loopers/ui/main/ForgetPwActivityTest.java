/*
 * Resets a password through the login screen's forgot link. The test requests a code for a phone
 * registered with "old" and fills in the code the test server issued. It enters the new password
 * twice and waits for the screen to finish with a success toast. A fresh login with the new
 * password must then open MainActivity, and LoginActivityTest.next waits for that start.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void codeThenNewPasswordWhichThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account is created and logged in with "old", so there is a password to reset, and
        // the login screen is used here only for its forgot link.
        server.loggedIn(login, "13800000001", "old");
        login.findViewById(R.id.tv_forgetpwd).performClick();
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.phone_et)).setText("13800000001");
        forget.findViewById(R.id.send).performClick();
        // The code is read only after the send toast, because the server issues it when the
        // request reaches it.
        TestServer.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.code)).setText(server.server.lastCode("13800000001"));
        ((EditText) forget.findViewById(R.id.pw_one)).setText("new");
        ((EditText) forget.findViewById(R.id.pw_two)).setText("new");
        // Confirm sends the phone, the code and both password fields, and the screen finishes only
        // once the change has succeeded.
        forget.findViewById(R.id.confirm).performClick();
        TestServer.waitFor(forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // A new login screen typed in by hand shows that the server now accepts the new password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_user)).setText("13800000001");
        ((EditText) again.findViewById(R.id.et_pwd)).setText("new");
        again.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), LoginActivityTest.next(again).getComponent().getClassName());
    }
}
