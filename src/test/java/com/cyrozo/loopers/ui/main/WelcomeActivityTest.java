/*
 * Checks where the splash screen leads once 3 s of main-looper time have passed. On first run it
 * leads to a five-page guide whose last page opens login. On a later run without a token it goes
 * to login. With a token it logs in and reaches the main screen, or goes to login with a toast
 * when the token is refused. It also goes to login when the server cannot be reached or answers
 * without login content. The isFirstRun flag in the share preferences decides between the guide
 * and the later-run paths.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Builds the splash and idles the main looper for 3000 ms so its delayed step runs.
     */
    private WelcomeActivity splash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return welcome;
    }

    private Intent afterSplash() {
        return shadowOf(splash()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLogin() {
        Intent guideIntent = afterSplash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Jumping straight to the last page, index 4, brings up its go button.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.go).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunWithoutTokenOpensLogin() {
        // commit writes the flag before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", false).commit();
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void laterRunWithTokenLogsInWithItOrFallsBackToLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        server.loggedIn(app, "13800000001", "pw1");
        // Clearing user_name shows that the token login fills it in again.
        Ex.Perference(app).putString("user_name", "");
        assertEquals(MainActivity.class.getName(), LoginActivityTest.next(splash()).getComponent().getClassName());
        assertEquals("13800000001", Ex.Perference(app).getString("user_name"));

        // A token the server refuses sends the user back to login with the expired-login toast.
        Ex.Perference(app).putString("token", "refused");
        assertEquals(LoginActivity.class.getName(), LoginActivityTest.next(splash()).getComponent().getClassName());
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerThatCannotBeReachedOrAnswersNoLoginIsToldAndLeadsToLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        server.loggedIn(app, "13800000002", "pw1");
        // Stopping the server makes the token login fail with a connection error, whose exception
        // name appears in the toast.
        server.server.stop();
        WelcomeActivity welcome = splash();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself after sending the user to login.
        assertTrue(welcome.isFinishing());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A reply with error_code 0 but no content still leads to login.
        again.onSuccess(WelcomeActivity.WHAT_LOGIN, "{\"error_code\":0}", false);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
