package com.fx.hxq.ask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
}
