package com.fx.hxq.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.JobTest;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The home, discover, news and search jobs' tests: a tall screen (so long pages are laid out whole),
 * waits that let delayed requests go out, and the clicks and typing the screens are used with.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class ScreenJob extends JobTest {

    /** Like waitFor, but the looper runs 100 ms a step, for requests sent seconds later. */
    protected void waitLong(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        waitFor(condition);
    }

    /** Waits until the screen shows every text; on a time-out tells what it showed. */
    protected void see(Activity activity, String... texts) {
        for (String text : texts) {
            try {
                waitLong(() -> screenText(activity).contains(text));
            } catch (AssertionError e) {
                throw new AssertionError("\"" + text + "\" not on screen:\n" + screenText(activity), e);
            }
        }
    }

    /** Whether a request for a path ending so was sent with this parameter value. */
    protected static boolean sent(String pathSuffix, String key, String value) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(pathSuffix) && value.equals(r.params.get(key)));
    }

    /** Every shown text of a dialog, one per line. */
    protected static String dialogText(Dialog dialog) {
        return viewText(dialog.getWindow().getDecorView());
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view whose text is exactly text (or its nearest clickable parent). */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first screen of this type the app started since the last look (others are passed over). */
    protected Intent nextIntent(Class<? extends Activity> type) {
        StringBuilder started = new StringBuilder();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            started.append(intent).append('\n');
        }
        throw new AssertionError(type.getSimpleName() + " was not started; started:\n" + started);
    }

    /** Builds the next screen the app started, which must be of this type. */
    protected <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
