package com.fx.hxq.fun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.JobTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Fun, vote and star-war jobs: a tall screen, so lists show their rows, and tapping by text. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class FunJob extends JobTest {

    /**
     * Frames come only as the test lets time pass: the star war's danmaku animates for good, and
     * frames that move the clock by themselves would keep the looper busy.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    /** Waits for the text; on failure tells what the screen shows. */
    protected void see(Activity activity, String text) {
        try {
            waitForText(activity, text);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in:\n" + screenText(activity), e);
        }
    }

    /** Taps the view showing the text (or its first clickable parent). */
    protected static void clickText(View root, String text) {
        View found = findText(root, text);
        assertTrue("no " + text, found != null);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** The texts of the dialogs showing. */
    protected static String dialogText() {
        StringBuilder into = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                into.append(viewText(dialog.getWindow().getDecorView()));
            }
        }
        return into.toString();
    }

    /** The class name of the screen the app started last, or null. */
    protected String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
