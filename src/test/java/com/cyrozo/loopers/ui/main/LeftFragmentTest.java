/*
 * Checks the left drawer of the main screen for a logged-in user. The drawer shows the phone and
 * the app version and ignores row clicks while it is closed. Once it is opened, each row starts
 * its screen in order, and the last row signs out. The first row's result closes the drawer, so
 * the test reopens it before going on. Signing out finishes the main screen and clears the stored
 * token and login password.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.ui.chouti.CollectActivity;
import com.cyrozo.loopers.ui.chouti.GuanYuActivity;
import com.cyrozo.loopers.ui.chouti.NoticeActivity;
import com.cyrozo.loopers.ui.chouti.OrderActivity;
import com.cyrozo.loopers.ui.chouti.SettingActivity;
import com.cyrozo.loopers.ui.chouti.UserInfoActivity;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LeftFragmentTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void drawerShowsTheLoginAndItsRowsOpenTheirScreensOnlyWhenOpen() throws Exception {
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000003", "secret3");
        // The password is stored here so that sign-out can be seen clearing it.
        Ex.Perference(RuntimeEnvironment.getApplication()).putString("login_pwd", "secret3");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waiting for the main screen's car-park name to fill lets startup loading settle before
        // the drawer is read.
        TestServer.waitFor(() -> ((TextView) main.findViewById(R.id.tv_cstopname)).length() > 0);
        assertEquals("13800000003", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("版本号：1.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());

        main.findViewById(R.id.rl_ziliao).performClick();
        // While the drawer is closed, clicking a row starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.rl_left).performClick();
        // The 200 ms idle lets the drawer finish opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // rows and screens pair by index, and sign-out comes last because it finishes the main
        // screen.
        int[] rows = {R.id.rl_ziliao, R.id.rl_dingdan, R.id.rl_shoucang, R.id.rl_notice, R.id.rl_yue, R.id.rl_setting,
                R.id.rl_about, R.id.sin_out};
        Class<?>[] screens = {UserInfoActivity.class, OrderActivity.class, CollectActivity.class, NoticeActivity.class,
                AccountActivity.class, SettingActivity.class, GuanYuActivity.class, LoginActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (i == 0) {
                // back from the screen, the drawer closes
                shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
                assertFalse(MainActivity.mSlidingMenu.isOpened());
                MainActivity.mSlidingMenu.showLeftView();
            }
        }
        assertTrue(main.isFinishing());
        // signed out: no token for the next start, no saved password for the login screen
        assertEquals("", Ex.Perference(main).getString("token"));
        assertEquals("", Ex.Perference(main).getString("login_pwd"));
        // No @After method runs here, so the screen is torn down by hand.
        controller.pause().stop().destroy();
    }
}
