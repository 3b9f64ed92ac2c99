/*
 * Opens the about screen with no server and checks the title shown in its header.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyrozo.loopers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuanYuActivityTest {
    @Test
    public void showsItsPage() {
        GuanYuActivity a = Robolectric.buildActivity(GuanYuActivity.class).setup().get();
        assertEquals("关于点泊", ((TextView) a.findViewById(R.id.pub_tv_title)).getText().toString());
    }
}
