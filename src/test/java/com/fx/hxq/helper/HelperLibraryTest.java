/*
 * Tests the helper library directly, without going through the screens. EasyHttp posts its
 * parameters as strings and answers parsed objects on the main looper. A failed connection reaches
 * onError, and the session cookie goes on requests but not on downloads. The rest covers the
 * list's floating title, storage by key, JumpTo extras and the count and time formats the screens
 * use. Static session state is reset in finally, so other tests do not see it.
 */
package com.fx.hxq.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.JobTest;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.home.bean.UpdateInfo;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.downloader.DownloadTask;
import com.talrarel.helper.downloader.DownloadTaskListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.view.NRecycleView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The rules of the helper library that every screen rests on. */
public class HelperLibraryTest extends JobTest {

    @Test
    public void easyHttpSendsParametersAndAnswersParsedOnTheMainThread() {
        // A one-element holder that the callback fills; waitFor polls it until the answer or the
        // error has arrived.
        final Object[] got = new Object[2];
        EasyHttp.post(app, Server.UPDATE, UpdateInfo.class, new SummerParameter().put("versionCode", 1),
                new RequestCallback<UpdateInfo>() {
                    @Override
                    public void done(UpdateInfo info) {
                        got[0] = info;
                        // Records the looper the callback ran on, so the test can check it against
                        // the main looper.
                        got[1] = Looper.myLooper();
                    }

                    @Override
                    public void onError(int code, String message) {
                        got[0] = message;
                    }
                });
        waitFor(() -> got[0] != null);
        // The int 1 arrives at the server as the string "1".
        assertEquals("1", server.last("api/app/version/update").params.get("versionCode"));
        assertTrue(got[0] instanceof UpdateInfo);
        assertSame(Looper.getMainLooper(), got[1]);
    }

    @Test
    public void easyHttpErrorReachesTheErrorCallback() {
        final Object[] got = new Object[1];
        // Port 1 on the local host accepts no connection, so only the error callback can fire.
        EasyHttp.get(app, "http://127.0.0.1:1/nothing", UpdateInfo.class, new SummerParameter(),
                new RequestCallback<UpdateInfo>() {
                    @Override
                    public void done(UpdateInfo info) {
                        got[0] = "done";
                    }

                    @Override
                    public void onError(int code, String message) {
                        got[0] = "error";
                    }
                });
        waitFor(() -> got[0] != null);
        assertEquals("error", got[0]);
    }

    @Test
    public void easyHttpHandsTheSessionToRequestsButNotToDownloads() throws Exception {
        // SESSION is static, so it is set for this test and cleared back to "" in finally.
        PostData.SESSION = "session-1";
        try (MockWebServer other = new MockWebServer()) {
            // Two answers are queued in order: one for the post and one for the download.
            other.enqueue(new MockResponse().setBody("{}"));
            other.enqueue(new MockResponse().setBody("picture"));
            // Passes a null callback, since only the request headers are checked.
            EasyHttp.post(app, other.url("/api/x").toString(), UpdateInfo.class, new SummerParameter(), null);
            // takeRequest waits up to 10 seconds; the post carries the session as the cookie
            // SESSION=session-1.
            assertEquals("SESSION=session-1", other.takeRequest(10, TimeUnit.SECONDS).getHeader("Cookie"));
            EasyHttp.download(app, other.url("/a.png").toString(), app.getCacheDir() + "/", "a.png", new DownloadTaskListener() {
                public void onDownloading(DownloadTask task) {
                }

                public void onPause(DownloadTask task) {
                }

                public void onError(DownloadTask task, int errorCode) {
                }
            });
            // The download request carries no Cookie header at all.
            assertNull(other.takeRequest(10, TimeUnit.SECONDS).getHeader("Cookie"));
        } finally {
            PostData.SESSION = "";
        }
    }

    @Test
    public void listFloatingTitleShowsInTheTitlesOwnTextView() {
        // The title's first child is a LinearLayout and its second is the TextView that must
        // receive the title text.
        FrameLayout title = new FrameLayout(app);
        title.addView(new LinearLayout(app));
        TextView text = new TextView(app);
        title.addView(text);
        // The map gives position 0 the title "Today", which is written straight into the TextView.
        new NRecycleView(app).setHeaderScrollTitleView(title, 3, Collections.singletonMap(0, "Today"));
        assertEquals("Today", text.getText().toString());
    }

    @Test
    public void commonServiceKeepsReturnsAndDeletesByKey() {
        CommonService service = new CommonService(app);
        CustomerInfo info = new CustomerInfo();
        info.setUserId(42);
        info.setRealname("Mia");
        service.insert(DBType.USER_INFO, info);
        // Reads back through a new CommonService, so the data must be stored outside the instance
        // that wrote it.
        CustomerInfo back = (CustomerInfo) new CommonService(app).getObjectData(DBType.USER_INFO);
        assertEquals(42, back.getUserId());
        assertEquals("Mia", back.getRealname());
        service.commonDeleteData(DBType.USER_INFO);
        // After the delete by key, reading that key returns null.
        assertNull(service.getObjectData(DBType.USER_INFO));
    }

    @Test
    public void jumpToExtrasArriveUnderTheKeysTheReadersRead() {
        CustomerInfo object = new CustomerInfo();
        // Passes a long, an int, a String, a boolean, an object and a second String; each reader
        // below must find its own value.
        JumpTo.getInstance().commonJump(app, Activity.class, 7L, 3, "first", true, object, "second");
        Activity activity = Robolectric.buildActivity(Activity.class,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()).get();
        assertEquals(7L, JumpTo.getLong(activity));
        assertEquals(3, JumpTo.getInteger(activity));
        assertEquals("first", JumpTo.getString(activity));
        // The second String is read by getString2, and the first by getString.
        assertEquals("second", JumpTo.getString2(activity));
        assertTrue(JumpTo.getBoolean(activity));
        assertTrue(JumpTo.getObject(activity) instanceof CustomerInfo);
    }

    @Test
    public void countsAndTimesAsTheScreensShowThem() {
        // Below ten thousand the count is grouped with commas. 12345 shows as "1.2万", and 30000 as
        // "3万", with no ".0".
        assertEquals("9,999", STextUtils.setThousantsAndMore(9999));
        assertEquals("1.2万", STextUtils.setThousantsAndMore(12345));
        assertEquals("3万", STextUtils.setThousantsAndMore(30000));
        long now = System.currentTimeMillis();
        // 5 seconds ago shows as "刚刚", and 5 minutes ago as "5分钟前".
        assertEquals("刚刚", STimeUtils.parseTimeToHxqString(now - 5000));
        assertEquals("5分钟前", STimeUtils.parseTimeToHxqString(now - 5 * 60 * 1000L));
        Calendar lastYear = Calendar.getInstance();
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.MARCH, 4);
        // A date in a past year shows as a plain yyyy-MM-dd date.
        assertEquals(STimeUtils.getDayWithFormat("yyyy-MM-dd", lastYear.getTimeInMillis()),
                STimeUtils.parseTimeToHxqString(lastYear.getTimeInMillis()));
        // 3,661,000 ms is 1 h, 1 min and 1 s, formatted as "01:01:01".
        assertEquals("01:01:01", STimeUtils.getOverTimeString(3661000));
    }
}
