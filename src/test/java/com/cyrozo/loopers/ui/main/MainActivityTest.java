/*
 * Drives MainActivity under Robolectric, with the TestServer rule supplying a logged-in session.
 * It first checks that the left frame holds the side-menu fragment and the centre frame holds the
 * map. Then it opens the sliding menu beside the loaded map. The back key first closes the menu
 * with no toast. A second press only shows the press-again toast, and the activity stays alive.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void drawerBesideTheMapAndBackClosesItThenAsksForASecondPress() throws Exception {
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000002", "secret2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.left_frame) instanceof LeftFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof MapFragment);
        SlidingMenu menu = (SlidingMenu) main.findViewById(R.id.slidingMenu);
        TestServer.waitFor(() -> ((TextView) main.findViewById(R.id.tv_cstopname)).length() > 0); // the map has loaded

        main.findViewById(R.id.rl_left).performClick();
        // Idling the main looper for 200 ms lets the work posted by the click run before the
        // menu's state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(menu.isOpened());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A true return means the back press was consumed by closing the menu rather than passed
        // on.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(menu.isOpened());
        // A null latest toast proves that the first press showed no exit warning.
        assertNull(ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The second press only warns, so the activity is not finishing yet.
        assertFalse(main.isFinishing());
        // Taking the controller through pause, stop and destroy ends the activity's lifecycle
        // before the test returns.
        controller.pause().stop().destroy();
    }
}
