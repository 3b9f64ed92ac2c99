/*
 * Walks the account-security flow through to the screen that changes a password. The flow goes
 * from the security screen to the password chooser, then to SMS verification, where a code is
 * requested, a wrong code is refused by the server and the right code is accepted. One test then
 * changes the login password twice and proves each change by logging in against the server. The
 * other sets the pay password. Both tests use the same phone number and read the sent code from
 * the test server with lastCode.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivity2Test {
    /**
     * This is the account both tests log into and the number whose last SMS code is read back from
     * the test server.
     */
    private static final String PHONE = "13800000015";

    @Rule
    public TestServer server = new TestServer();

    /**
     * The application context, shared by the login, the preferences and the server calls.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Consumes the next intent that from started, asserts that it targets cls, and builds and sets
     * up that activity from it. If nothing was started, the intent is null and the call throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Replaces the whole text of the EditText with the given id.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** 账户安全 → 支付密码 row → chooser → the chosen row → 安全验证 with the code sent by SMS (the server checks it); returns the next screen. */
    private <T extends Activity> T verified(String row, Class<T> then) throws Exception {
        // Besides logging in, stores the current password as login_pwd. The password screen sends
        // that stored value as the old password, so without it the change would not match the
        // server.
        server.loggedIn(ctx, PHONE, "old111");
        Ex.Perference(ctx).putString("login_pwd", "old111");
        SecurityActivity2 security = Robolectric.buildActivity(SecurityActivity2.class).setup().get();
        security.findViewById(R.id.rl_chepai).performClick();
        PwdChooseActivity choose = next(security, PwdChooseActivity.class);
        // The chooser row is found by its label, so the row parameter must equal the row's full
        // text exactly.
        SettingActivityTest.withText(choose.getWindow().getDecorView(), row).performClick();
        YanZhengSecurityActivity verify = next(choose, YanZhengSecurityActivity.class);
        // Pressing next before any code is entered is refused locally with a toast, before any
        // request is made.
        verify.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入您的验证码", ShadowToast.getTextOfLatestToast());
        Button send = (Button) verify.findViewById(R.id.btn_send);
        send.performClick();
        // The button turns disabled and shows a countdown ending in "秒后重发" only once the code
        // request has gone out, so the code can be read only after this wait.
        TestServer.waitFor(() -> !send.isEnabled() && send.getText().toString().endsWith("秒后重发"));
        // a wrong code is refused by the server and keeps the user here
        type(verify, R.id.et_input, server.server.lastCode(PHONE) + "1");
        verify.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
        type(verify, R.id.et_input, server.server.lastCode(PHONE));
        verify.findViewById(R.id.btn_next).performClick();
        // The right code makes the verification screen finish after starting the requested screen,
        // which next then picks up.
        TestServer.waitFor(verify::isFinishing);
        return next(verify, then);
    }

    @Test
    public void theLoginPasswordChangesAfterTheCodeAndThenLogsIn() throws Exception {
        UpdatePwdActivity update = verified("修改登录密码", UpdatePwdActivity.class);
        View done = update.findViewById(R.id.pub_tv_ext);
        // Only the first field is filled at this point, so the screen first reports that the form
        // is incomplete, then reports a mismatch, and saves only once both fields agree.
        type(update, R.id.et_02, "new222");
        done.performClick();
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_03, "new223");
        done.performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_03, "new222");
        done.performClick();
        TestServer.waitFor(update::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Logging in directly against the server proves that the new password works and the old
        // one is rejected.
        assertEquals(0, server.call("method", "loopers.user.login", "phone", PHONE, "password", "new222").getInt("error_code"));
        assertNotEquals(0, server.call("method", "loopers.user.login", "phone", PHONE, "password", "old111").getInt("error_code"));
        // a second change sends the new password as the old one
        UpdatePwdActivity again = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(again, R.id.et_02, "new333");
        type(again, R.id.et_03, "new333");
        again.findViewById(R.id.pub_tv_ext).performClick();
        TestServer.waitFor(again::isFinishing);
        assertEquals(0, server.call("method", "loopers.user.login", "phone", PHONE, "password", "new333").getInt("error_code"));
    }

    @Test
    public void thePayPasswordIsSetAfterTheCodeAndMarkedNotSaved() throws Exception {
        SecurityActivity pay = verified("修改支付密码", SecurityActivity.class);
        // No button is pressed: typing the six digits alone makes the screen submit and finish.
        type(pay, R.id.password_text, "246810");
        TestServer.waitFor(pay::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Reading the preference after the change shows that the app stored no copy of the pay
        // password.
        assertEquals("", Ex.Perference(ctx).getString("kouling")); // the server keeps it; the app saves no copy
        SecurityActivity2 security = Robolectric.buildActivity(SecurityActivity2.class).setup().get();
        // A freshly built security screen reads the state again and shows img_state as visible.
        assertEquals(View.VISIBLE, security.findViewById(R.id.img_state).getVisibility());
    }
}
