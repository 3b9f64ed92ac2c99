// Stand-in for braunster TutorialView's TutorialBuilder (library not served here): collects a Tutorial's settings.
package com.braunster.tutorialview.object;

import android.graphics.Color;
import android.view.View;

public class TutorialBuilder {
    private String title;
    private View viewToSurround;
    private int backgroundColor = Color.argb(200, 0, 0, 0);
    private String typefaceName;
    private long animationDuration;

    public TutorialBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TutorialBuilder setViewToSurround(View view) {
        this.viewToSurround = view;
        return this;
    }

    public TutorialBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** An asset path, e.g. "fonts/x.ttf". */
    public TutorialBuilder setTutorialTextTypeFaceName(String name) {
        this.typefaceName = name;
        return this;
    }

    public TutorialBuilder setAnimationDuration(long duration) {
        this.animationDuration = duration;
        return this;
    }

    public Tutorial build() {
        return new Tutorial(title, viewToSurround, backgroundColor, typefaceName, animationDuration);
    }
}
