/*
 * Opens the settings screen for a logged-in user and checks that its rows start the plate and
 * security screens, and that logging out clears the stored token, starts the login screen,
 * finishes both the main and settings screens and kills the process. It also provides two helpers
 * that other tests reuse: a text search over a view tree and a reader for the next started
 * activity.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.main.LoginActivity;
import com.cyrozo.loopers.ui.main.MainActivity;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /** The view on the screen showing that text. */
    static View withText(View v, String text) {
        // The search is depth-first: it checks the view itself, then each child in order, and
        // returns the first exact full-text match. It returns null when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition skips children for views that are not groups,
        // so leaf views end the search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String started(Activity a) {
        // Each call consumes one started intent, so calls must follow the clicks in order. If
        // nothing was started, the lookup throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRowsOpenPlateAndSecurityAndLogoutClearsTheLogin() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000014", "pw1234");
        // the drawer opening the settings belongs to the main screen, which registers itself here
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // MainActivity.activity is static, and logout finishes whatever it holds. A plain activity
        // is put there so the test can check that it is finished.
        MainActivity.activity = main;
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.rl_chepai).performClick();
        assertEquals(UpdateCarbrandActivity.class.getName(), started(s));
        s.findViewById(R.id.rl_anquan).performClick();
        assertEquals(SecurityActivity2.class.getName(), started(s));

        // The logout row is found by its label. ShadowProcess records the kill instead of ending
        // the test JVM, so the final assert can check it.
        withText(s.getWindow().getDecorView(), "退出登录").performClick();
        assertEquals("", Ex.Perference(ctx).getString("token"));
        assertEquals(LoginActivity.class.getName(), started(s));
        assertTrue(main.isFinishing() && s.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }
}
