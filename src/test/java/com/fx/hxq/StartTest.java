/*
 * Drives StartupActivity down its two start paths, with the saved FIRST_STEP flag choosing between
 * them. Without the flag, the test walks the view tree to the guide's ViewPager and checks that it
 * has four pages. It then taps the skip button on the first page and expects MainActivity to
 * start, the flag to be saved and the activity to finish. With the flag saved beforehand, setup
 * alone must start MainActivity and finish.
 */
package com.fx.hxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.StartupActivity;
import com.talrarel.helper.utils.SUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the first-run guide, then MainActivity; later launches go straight to MainActivity. */
public class StartTest extends JobTest {

    @Test
    public void firstLaunchShowsFourGuidePagesAndSkipOpensMain() {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        ViewPager pager = findPager(activity.getWindow().getDecorView());
        assertEquals(4, pager.getAdapter().getCount());
        // The skip button is looked up within the first page's view, so a button on another page
        // does not count.
        Button skip = (Button) pager.getChildAt(0).findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SUtils.getBooleanData(app, "FIRST_STEP"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // Saved before the activity is built, so the flag is already in place when setup runs.
        SUtils.saveBooleanData(app, "FIRST_STEP", true);
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search that returns the first ViewPager in child order. It returns null if the
     * tree has none, and then the caller fails with a NullPointerException on getAdapter.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
