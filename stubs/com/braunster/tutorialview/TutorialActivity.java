// Stand-in for braunster TutorialView's TutorialActivity (library not served here): shows one tutorial until tapped.
package com.braunster.tutorialview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.braunster.tutorialview.object.TutorialIntentBuilder;
import com.braunster.tutorialview.view.TutorialView;

/**
 * Started with TutorialIntentBuilder's Intent. Give it a translucent theme in the manifest so the screen
 * below shows through the hole. A tap ends it with RESULT_OK, back with RESULT_CANCELED; the result data
 * carries "is_tutorial" = false (a single tutorial, not a walkthrough).
 */
public class TutorialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int color = intent.getIntExtra(TutorialIntentBuilder.EXTRA_COLOR, 0);
        if (intent.getBooleanExtra(TutorialIntentBuilder.EXTRA_CHANGE_SYSTEM_UI_COLOR, false)
                && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
        final TutorialView view = new TutorialView(this);
        view.setTutorialTextTypeFace(intent.getStringExtra(TutorialIntentBuilder.EXTRA_TYPEFACE));
        view.setTutorialText(intent.getStringExtra(TutorialIntentBuilder.EXTRA_TITLE));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.closeTutorial();
                finishWith(RESULT_OK);
            }
        });
        setContentView(view);
        view.startTutorial(color, (Rect) intent.getParcelableExtra(TutorialIntentBuilder.EXTRA_SURROUND),
                intent.getLongExtra(TutorialIntentBuilder.EXTRA_DURATION, 0));
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        setResult(resultCode, new Intent().putExtra("is_tutorial", false));
        finish();
    }
}
