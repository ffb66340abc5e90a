package com.fx.hxq.ask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.JobTest;
import com.fx.hxq.ui.ask.bean.LibraryInfo;

/** Helpers shared by the quiz and PK tests. */
public abstract class AskJob extends JobTest {

    /** Waits for the text; on a timeout the failure shows what the screen held. */
    protected void show(Activity activity, String text) {
        try {
            waitForText(activity, text);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + screenText(activity) + "\nrequests: " + server.requests());
        }
    }

    protected static LibraryInfo library(long id, String name) {
        LibraryInfo library = new LibraryInfo();
        library.setId(id);
        library.setRepositoryName(name);
        library.setRepositoryImg("");
        return library;
    }

    /** Waits until the app starts a screen, and returns its intent. */
    protected Intent nextStarted() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Every visible text under the view (a dialog's window), one per line. */
    protected static String windowText(View root) {
        StringBuilder into = new StringBuilder();
        collectText(root, into);
        return into.toString();
    }

    private static void collectText(View view, StringBuilder into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
