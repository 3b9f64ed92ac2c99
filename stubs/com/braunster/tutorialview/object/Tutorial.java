// Stand-in for braunster TutorialView's Tutorial (library not served here): what one tutorial step shows.
package com.braunster.tutorialview.object;

import android.view.View;

public class Tutorial {
    final String title;
    final View viewToSurround;
    final int backgroundColor;
    final String typefaceName;
    final long animationDuration;

    Tutorial(String title, View viewToSurround, int backgroundColor, String typefaceName,
             long animationDuration) {
        this.title = title;
        this.viewToSurround = viewToSurround;
        this.backgroundColor = backgroundColor;
        this.typefaceName = typefaceName;
        this.animationDuration = animationDuration;
    }
}
