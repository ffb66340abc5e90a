package com.fx.hxq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.standin.StandInSocket;
import com.fx.hxq.ui.mine.bean.PhoneLoginResp;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs a job as its users run it: the stand-in server answers from src/test/resources/server (then
 * the start's data in stubs/server/data), a screen is started the way its caller starts it, and the
 * main looper runs until what the job shows has arrived.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt breaks the JDK's TLS that the socket stand-in serves
public abstract class JobTest {

    protected static final File TEST_DATA = new File("src/test/resources/server");
    protected static StandInServer server;
    /** The PK / star-war socket: a test plays the game server's part with socket.send(destination, body). */
    protected static StandInSocket socket;
    protected Application app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * One server for the whole run, set before the first application starts (Robolectric creates
     * it after @BeforeClass): Server's static block reads the host once.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new StandInServer(TEST_DATA, new File("stubs/server/data")).install();
            socket = new StandInSocket().install();
        }
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        // ButterKnife blocks clicks until the main looper runs its re-enable task; a test that
        // ended right after a click leaves that task unrun.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server.use(TEST_DATA, new File("stubs/server/data"));
        server.clear();
        app = RuntimeEnvironment.getApplication();
        HxqUser.emptyUserInfo();
    }

    /** Starts a screen the way the app's callers do: JumpTo.commonJump with the values they pass. */
    protected <T extends Activity> T start(Class<T> type, Object... values) {
        JumpTo.getInstance().commonJump(app, type, values);
        return launch(type);
    }

    /** Builds the activity from the last intent the app started for it. */
    protected <T extends Activity> T launch(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens the test opened: their countdowns (check codes, PK timers) stop or touch
     * only detached views, instead of laying out a window in the next test.
     */
    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        controllers.clear();
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting; requests: " + server.requests());
    }

    /** Waits for a request whose path ends with the suffix, and returns it. */
    protected StandInServer.Request request(String pathSuffix) {
        waitFor(() -> server.last(pathSuffix) != null);
        return server.last(pathSuffix);
    }

    /** Waits until the screen shows the text. */
    protected void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> screenText(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + screenText(activity), e);
        }
    }

    /** The visible text view under root showing exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (or its nearest ancestor that listens for taps). */
    protected void clickText(Activity activity, String text) {
        waitForText(activity, text);
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in:\n" + screenText(activity), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    protected void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Every visible text of the activity's window, one per line. */
    protected static String screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    /** Every visible text under the view (a dialog's window), one per line. */
    protected static String viewText(View root) {
        StringBuilder into = new StringBuilder();
        collect(root, into);
        return into.toString();
    }

    /** The last broadcast sent with this action, or null. */
    protected Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    /** The dialog shown last, the loading spinner that requests show aside. */
    protected static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof LoadingDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, StringBuilder into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Logs in with the login answer of the test data, stored the way LoginActivity stores it
     * (CommonService key 1010, then HxqUser.initUserInfo).
     */
    protected void login() throws IOException {
        String json = new String(Files.readAllBytes(
                new File(TEST_DATA, "api/auth/mobile/loginByPassword.json").toPath()), StandardCharsets.UTF_8);
        PhoneLoginResp resp = JSON.parseObject(json, PhoneLoginResp.class);
        new CommonService(app).insert(1010, resp.getDatas());
        resp.getDatas().setPhone(resp.getDatas().getMobile());
        HxqUser.initUserInfo(resp.getDatas(), app);
    }
}
