package com.fx.hxq.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fx.hxq.JobTest;
import com.fx.hxq.standin.StandInServer;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The group jobs' tests: waits that tell what the screen showed and was sent when they time out. A
 * tall screen, so that lists show their rows below the headers.
 */
@Config(qualifiers = "h2000dp")
public abstract class GroupJobBase extends JobTest {

    /** Waits until the screen shows every text. */
    protected void see(Activity activity, String... texts) {
        try {
            for (String text : texts) {
                waitForText(activity, text);
            }
        } catch (AssertionError e) {
            throw new AssertionError("screen:\n" + screenText(activity) + "\nrequests: " + server.requests(), e);
        }
    }

    /** Whether a request for the path was sent with that parameter value. */
    protected static boolean sent(String pathSuffix, String key, String value) {
        for (StandInServer.Request request : server.requests()) {
            if (request.path.endsWith(pathSuffix) && value.equals(request.params.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the dialog shown last, one per line. */
    protected static String dialogText() {
        return viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The class name of the screen the app started last, or null. */
    protected String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
