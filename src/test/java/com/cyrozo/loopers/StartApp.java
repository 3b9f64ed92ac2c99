/*
 * Launches WelcomeActivity the way the launcher would, then walks up to three screens in turn,
 * with a TestServer rule answering the app's requests. For each screen it prints the text of every
 * visible TextView in tree order and draws the decor view into a PNG under target/screens. It then
 * lets three seconds of main-looper time pass, so that work the screen posts with a delay can run.
 * The loop stops when the screen has not started another activity or when the third screen is
 * done.
 */
package com.cyrozo.loopers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.loopers.ui.main.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: `mvn test -Dtest=StartApp`. The host (Robolectric) creates LoopersApplication and launches
 * WelcomeActivity, as Android does for the launcher; this prints what each screen shows, saves a PNG of it
 * under target/screens and follows into the next activity the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void start() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist before
        // show() reads them.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int screen = 0; activity != null && screen < 3; screen++) {
            show(activity);
            // The main looper is paused under Robolectric, so delayed posts only run once its
            // clock is moved on like this.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            // This takes the intent off the shadow's queue; null ends the walk at this screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built from the started intent itself, so it gets the same
            // extras it would get on a device.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(decor);
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out still yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the activity's simple class name, so reaching the same activity
        // twice overwrites its PNG.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void print(View view) {
        // Returning here also skips every child of a hidden group, so text inside a gone container
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out, so the output has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
