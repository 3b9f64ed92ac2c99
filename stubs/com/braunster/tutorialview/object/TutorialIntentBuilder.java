// Stand-in for braunster TutorialView's TutorialIntentBuilder (library not served here): an Intent for TutorialActivity.
package com.braunster.tutorialview.object;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.braunster.tutorialview.TutorialActivity;

/** Builds the Intent that shows a Tutorial in TutorialActivity (which must be declared in the manifest). */
public class TutorialIntentBuilder {
    public static final String EXTRA_TITLE = "tutorial_title";
    public static final String EXTRA_COLOR = "tutorial_color";
    public static final String EXTRA_TYPEFACE = "tutorial_typeface";
    public static final String EXTRA_DURATION = "tutorial_duration";
    /** Screen rectangle of the view to surround (absent when there is none). */
    public static final String EXTRA_SURROUND = "tutorial_surround";
    public static final String EXTRA_CHANGE_SYSTEM_UI_COLOR = "tutorial_change_system_ui_color";

    private final Intent intent;

    public TutorialIntentBuilder(Context context) {
        intent = new Intent(context, TutorialActivity.class);
    }

    /** Whether the status bar takes the tutorial's background colour while it shows. */
    public void changeSystemUiColor(boolean change) {
        intent.putExtra(EXTRA_CHANGE_SYSTEM_UI_COLOR, change);
    }

    /** Takes the tutorial's settings, and where its view to surround is on screen now. */
    public void setTutorial(Tutorial tutorial) {
        intent.putExtra(EXTRA_TITLE, tutorial.title);
        intent.putExtra(EXTRA_COLOR, tutorial.backgroundColor);
        intent.putExtra(EXTRA_TYPEFACE, tutorial.typefaceName);
        intent.putExtra(EXTRA_DURATION, tutorial.animationDuration);
        View view = tutorial.viewToSurround;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            intent.putExtra(EXTRA_SURROUND, new Rect(location[0], location[1],
                    location[0] + view.getWidth(), location[1] + view.getHeight()));
        }
    }

    public Intent getIntent() {
        return intent;
    }
}
