/*
 * Covers login. A successful login after registering through the server stores a token and a user
 * id. Base request parameters and the drawer read these values, the login opens MainActivity, and
 * the next login screen comes prefilled. An empty password gives an immediate toast. A wrong
 * password gives the server's error toast and starts nothing. next is shared with
 * ForgetPwActivityTest.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.net.BaseNet;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public TestServer server = new TestServer();

    static Intent next(Activity activity) throws Exception {
        // A lambda cannot assign a local variable, so a one-element array holds the intent, and
        // each poll removes it from the queue, so one start is returned once.
        Intent[] started = new Intent[1];
        TestServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private LoginActivity login(String phone, String pwd) {
        // Builds a screen, fills both fields and presses login, and callers wait for any server
        // outcome themselves.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheProfileOpensMainAndIsFilledInNextTime() throws Exception {
        // A code is requested first, so lastCode has one for the registration.
        server.call("method", "loopers.sms.verifycode", "phone", "13800000001");
        server.call("method", "loopers.user.register", "phone", "13800000001", "password", "pw1",
                "verify_code", server.server.lastCode("13800000001"));
        LoginActivity login = login("13800000001", "pw1");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        String token = Ex.Perference(login).getString("token");
        assertFalse(token.isEmpty());
        // what requests carry and what the drawer shows come from what login stored
        Map<String, String> base = BaseNet.base_param(null);
        assertEquals(Ex.Perference(login).getString("user_id"), base.get("User_ID"));
        assertEquals(token, base.get("SessionID"));
        // Running initMenuLeft against the login activity fills the static tv_name from what login
        // stored.
        new MenuUtilsActivity().initMenuLeft(login);
        assertEquals("13800000001", MenuUtilsActivity.tv_name.getText().toString());

        // A new screen fills both fields from the values the login saved.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_user)).getText().toString());
        assertEquals("pw1", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void emptyFieldOrWrongPasswordStaysWithAMessage() throws Exception {
        LoginActivity login = login("13800000001", "");
        // No wait is needed, because the empty-field check happens before any request.
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        // Registers 13800000002 with "right", so the wrong password reaches a real account.
        server.loggedIn(login, "13800000002", "right");
        LoginActivity wrong = login("13800000002", "wrong");
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null intent means no screen was started.
        assertEquals(null, shadowOf(wrong).getNextStartedActivity());
    }
}
