package com.fx.hxq.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message, feedback, address and writer's-hut job tests: finding, tapping and typing by what
 * the screen shows, and following the screen the app starts next.
 * A tall screen, so that lists show all their rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class ScreenJob extends JobTest {

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the confirm button of the dialog shown last. */
    protected void confirmDialog() {
        Dialog dialog = latestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    /** The intent of the screen the app started last (consumed), checking it is of that class. */
    protected Intent nextIntent(Class<? extends Activity> type) {
        settle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the screen shows every text; tells what it showed and was sent if not. */
    protected void see(Activity activity, String... texts) {
        for (String text : texts) {
            try {
                waitForText(activity, text);
            } catch (AssertionError e) {
                throw new AssertionError("no \"" + text + "\" in:\n" + screenText(activity), e);
            }
        }
    }
}
