package com.fx.hxq.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.JobTest;

/** What the shop, recharge and draw tests share: clicks that let the looper run, and a view found by its text. */
public abstract class ShopJobTest extends JobTest {

    /** Clicks, then lets the looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under root showing exactly this text, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The class name of the next screen the app started, or null. */
    protected String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether some request for the path carried the parameter with that value. */
    protected static boolean sent(String pathSuffix, String key, String value) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(pathSuffix) && value.equals(r.params.get(key)));
    }
}
