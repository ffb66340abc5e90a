/*
 * Sends the app's requests through one shared okhttp client and posts each parsed result or error
 * code to the main thread through mainHandler. Downloads stream into a temporary file that is
 * renamed on completion, and uploads post a multipart form built from credentials read from
 * PostData. Requests go through post or get to execute and parse. readSession copies a SESSION
 * cookie from every answer into PostData.SESSION, and MemoryCookieJar sends that value back on
 * later requests. Running downloads are tracked by url, so deleteDownload can mark and cancel
 * them, and the callbacks check that mark before reporting.
 */
package com.talrarel.helper.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talrarel.helper.downloader.DownloadTask;
import com.talrarel.helper.downloader.DownloadTaskListener;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SThread;
import com.talrarel.helper.utils.SUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP for the app (okhttp): GET/POST with a SummerParameter, the JSON answer parsed with
 * fastjson into the class asked for and handed to the callback on the main thread; file
 * downloads with progress; file uploads to the OSS bucket of PostData.
 */
public class EasyHttp {
    /** no answer: connection failed, timed out, cancelled */
    public static final int ERROR_NETWORK = -1;
    /** the answer could not be parsed into the class asked for */
    public static final int ERROR_PARSE = -2;
    /** the address is not a usable URL */
    public static final int ERROR_URL = -3;

    private static final String TAG = "EasyHttp";
    /**
     * Cookie name that readSession copies into PostData.SESSION; MemoryCookieJar never sends its
     * stored copy of this cookie and builds a fresh one from that field instead.
     */
    private static final String SESSION_COOKIE = "SESSION";

    /**
     * volatile, so the double-checked creation in client() publishes a fully built client to other
     * threads.
     */
    private static volatile OkHttpClient client;
    /**
     * Request and download callbacks are all posted through this handler, so those listeners run
     * on the main thread and never inline.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** cookies per host */
    private static final Map<String, List<Cookie>> cookieStore = new HashMap<>();
    /** running downloads by url */
    private static final Map<String, DownloadHolder> downloads = new ConcurrentHashMap<>();
    /**
     * Set by remember(). It stays null until an entry point gets a non-null Context; until then a
     * new session is kept only in PostData.SESSION and not saved to preferences.
     */
    private static Context appContext;

    /**
     * The first caller builds the client under the class lock with 15 s connect, 30 s read and 60
     * s write timeouts and the in-memory cookie jar; later callers skip the lock and get the same
     * instance.
     */
    private static OkHttpClient client() {
        if (client == null) {
            synchronized (EasyHttp.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .cookieJar(new MemoryCookieJar())
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * The same client without cookies, for uploads and downloads: they go to other hosts (the
     * OSS bucket, picture and video hosts), which must not be handed the user's session.
     */
    private static OkHttpClient clientWithoutCookies() {
        // newBuilder keeps the shared client's pool, dispatcher and timeouts but swaps in a jar
        // that neither stores nor sends cookies; a new client object is built on every call.
        return client().newBuilder().cookieJar(CookieJar.NO_COOKIES).build();
    }

    // ------------------------------------------------------------------ requests

    /** POSTs the parameters as form fields to url and parses the answer into clazz. */
    public static <T> void post(Context context, String url, Class<T> clazz, SummerParameter params,
                                RequestCallback<T> callback) {
        remember(context);
        // A null url, or a string HttpUrl cannot parse (for example one without an http or https
        // scheme), is reported as ERROR_URL and nothing is sent.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            deliverError(callback, ERROR_URL, "bad url: " + url);
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        // Each parameter becomes a form field, url-encoded by FormBody; with null params an empty
        // form is still posted.
        if (params != null) {
            for (Map.Entry<String, String> e : params.toStringMap().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).post(form.build());
        execute(builder, params, clazz, callback);
    }

    /** GETs url with the parameters as query and parses the answer into clazz. */
    public static <T> void get(Context context, String url, Class<T> clazz, SummerParameter params,
                               RequestCallback<T> callback) {
        remember(context);
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            deliverError(callback, ERROR_URL, "bad url: " + url);
            return;
        }
        // Parameters are appended after any query already in url, so a url ending "?a=1" with
        // params b=2 is sent with "?a=1&b=2".
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.toStringMap().entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        execute(builder, params, clazz, callback);
    }

    private static <T> void execute(Request.Builder builder, final SummerParameter params, final Class<T> clazz,
                                    final RequestCallback<T> callback) {
        // Asks caches between the app and the server not to answer from a stored copy.
        if (params != null && params.isDisableCache()) {
            builder.header("Cache-Control", "no-cache");
        }
        final Request request = builder.build();
        // The optional log label prefixes every log line of this request so its send, answer and
        // failure lines can be matched.
        final String log = params == null || params.getLog() == null ? "" : params.getLog();
        Logs.i(TAG, log + " " + request.method() + " " + request.url() + (params == null ? "" : " " + params));
        // enqueue runs the call on okhttp's dispatcher threads, and both callbacks below run
        // there. For that reason every result goes out through deliverError or mainHandler.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logs.w(TAG, log + " failed " + request.url() + " " + e);
                deliverError(callback, ERROR_NETWORK, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The session is read before the status check, so even an error answer can
                    // replace PostData.SESSION.
                    readSession(response);
                    ResponseBody body = response.body();
                    // string() reads the whole body into memory; an IOException while reading it
                    // ends up as ERROR_NETWORK in the catch below.
                    String text = body == null ? "" : body.string();
                    // A non-2xx answer reports the HTTP status itself as the code, for example 404
                    // with its message. Codes above zero therefore come from the server, and
                    // negative ones come from this class.
                    if (!response.isSuccessful()) {
                        Logs.w(TAG, log + " http " + response.code() + " " + request.url());
                        deliverError(callback, response.code(), response.message());
                        return;
                    }
                    Logs.d(TAG, log + " answer " + text);
                    final T result;
                    try {
                        // fastjson signals malformed or mismatched text with unchecked exceptions,
                        // which become ERROR_PARSE with the exception's message.
                        result = parse(text, clazz);
                    } catch (RuntimeException e) {
                        deliverError(callback, ERROR_PARSE, String.valueOf(e.getMessage()));
                        return;
                    }
                    // A blank answer parses to null for any target but String, and that counts as
                    // a parse error. For String, the raw text passes through, so done may receive
                    // "".
                    if (result == null && clazz != String.class) {
                        deliverError(callback, ERROR_PARSE, "empty answer");
                        return;
                    }
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.done(result);
                            }
                        });
                    }
                } catch (IOException e) {
                    deliverError(callback, ERROR_NETWORK, String.valueOf(e.getMessage()));
                } finally {
                    // Runs after the early returns as well, so the response is always closed and
                    // its connection released.
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(String text, Class<T> clazz) {
        // A null clazz also returns the text unchanged, so the caller gets the raw body.
        if (clazz == null || clazz == String.class) {
            return (T) text;
        }
        // Blank means empty after trim, so an answer of only spaces or newlines gives null instead
        // of going to fastjson.
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        return JSON.parseObject(text, clazz);
    }

    /**
     * A null callback drops the error silently. Otherwise onError runs later on the main thread,
     * even when post or get rejected the url on the main thread itself.
     */
    private static <T> void deliverError(final RequestCallback<T> callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, msg);
            }
        });
    }

    private static void remember(Context context) {
        if (context != null) {
            // Keeps the application context rather than the given one, because it is stored in a
            // static field; the given context is used only when it has no application context.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Keeps the SESSION cookie of an answer in PostData.SESSION and the preferences. */
    private static void readSession(Response response) {
        // parseAll reads every Set-Cookie header of the answer and checks each cookie against the
        // request url.
        List<Cookie> cookies = Cookie.parseAll(response.request().url(), response.headers());
        for (Cookie cookie : cookies) {
            // Only a non-empty value that differs from the current one is stored, so repeated
            // identical cookies don't rewrite the preferences.
            if (SESSION_COOKIE.equals(cookie.name()) && !TextUtils.isEmpty(cookie.value())
                    && !cookie.value().equals(PostData.SESSION)) {
                PostData.SESSION = cookie.value();
                if (appContext != null) {
                    SUtils.saveStringData(appContext, PostData.KEY_SESSION, cookie.value());
                }
            }
        }
    }

    /** Forgets all cookies and the session (logout). */
    public static void clearCookies() {
        // Same lock as the cookie jar, which okhttp calls from its own threads.
        synchronized (cookieStore) {
            cookieStore.clear();
        }
        // An empty session also stops loadForRequest from adding a SESSION cookie to later
        // requests.
        PostData.SESSION = "";
        if (appContext != null) {
            SUtils.saveStringData(appContext, PostData.KEY_SESSION, "");
        }
    }

    /**
     * Cookies are keyed by the exact host of the url that set them and live only as long as the
     * process.
     */
    private static class MemoryCookieJar implements CookieJar {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (cookieStore) {
                List<Cookie> list = cookieStore.get(url.host());
                if (list == null) {
                    list = new ArrayList<>();
                    cookieStore.put(url.host(), list);
                }
                for (Cookie c : cookies) {
                    // Replacing by name alone keeps one cookie per name per host, whatever its
                    // path. Walking backwards lets remove(i) run without skipping the next entry.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).name().equals(c.name())) {
                            list.remove(i);
                        }
                    }
                    list.add(c);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            synchronized (cookieStore) {
                List<Cookie> list = cookieStore.get(url.host());
                if (list != null) {
                    // okhttp gives cookies without an expiry a far-future expiresAt, so they pass
                    // this check. Expired cookies stay in the list but are not sent.
                    long now = System.currentTimeMillis();
                    for (Cookie c : list) {
                        // the SESSION cookie is added below from PostData.SESSION
                        if (c.expiresAt() > now && c.matches(url) && !SESSION_COOKIE.equals(c.name())) {
                            result.add(c);
                        }
                    }
                }
            }
            // Whenever PostData.SESSION is non-empty it goes to any host this client reaches, with
            // the request's own host as domain and "/" as path.
            if (!TextUtils.isEmpty(PostData.SESSION)) {
                result.add(new Cookie.Builder().name(SESSION_COOKIE).value(PostData.SESSION)
                        .domain(url.host()).path("/").build());
            }
            return result;
        }
    }

    // ------------------------------------------------------------------ downloads

    private static class DownloadHolder {
        final DownloadTask task;
        final Call call;
        /**
         * Written by deleteDownload on the caller's thread and read by the copy loop on an okhttp
         * thread, hence volatile.
         */
        volatile boolean deleted;

        DownloadHolder(DownloadTask task, Call call) {
            this.task = task;
            this.call = call;
        }
    }

    /**
     * Downloads url into saveDir + fileName (saveDir ends with "/"). The bytes go to a ".tmp"
     * file that is renamed when complete, so the target exists only when whole. The listener
     * hears progress on the main thread; the last onDownloading has status 5 (completed).
     * A second call for a url already downloading is ignored.
     */
    public static void download(Context context, String url, String saveDir, String fileName,
                                final DownloadTaskListener listener) {
        remember(context);
        final DownloadTask task = new DownloadTask(url, saveDir, fileName);
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // A missing directory or file name is reported the same way as a bad url, as ERROR_URL
        // through onError, because the status is STATUS_ERROR.
        if (httpUrl == null || saveDir == null || fileName == null) {
            task.setDownloadStatus(DownloadTask.STATUS_ERROR);
            postDownload(listener, task, ERROR_URL);
            return;
        }
        if (downloads.containsKey(url)) {
            return;
        }
        final File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File target = new File(dir, fileName);
        // For fileName "a.mp4" the bytes go to "a.mp4.tmp" in the same directory, so the later
        // rename stays inside one directory.
        final File tmp = new File(dir, fileName + ".tmp");
        Call call = clientWithoutCookies().newCall(new Request.Builder().url(httpUrl).get().build());
        final DownloadHolder holder = new DownloadHolder(task, call);
        // Registered before enqueue, so deleteDownload can find and cancel the call from the
        // start.
        downloads.put(url, holder);
        task.setDownloadStatus(DownloadTask.STATUS_PREPARE);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unregisters first. A cancel from deleteDownload also fails the call and lands
                // here, and then nothing is reported.
                finishDownload(holder, tmp);
                if (holder.deleted) {
                    return;
                }
                task.setDownloadStatus(DownloadTask.STATUS_ERROR);
                postDownload(listener, task, ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        finishDownload(holder, tmp);
                        task.setDownloadStatus(DownloadTask.STATUS_ERROR);
                        postDownload(listener, task, response.code());
                        return;
                    }
                    // okhttp gives -1 when the server sends no length, and that value is stored as
                    // the total as it is.
                    task.setTotalSize(body.contentLength());
                    task.setDownloadStatus(DownloadTask.STATUS_START);
                    // STATUS_START falls into postDownload's default branch, so the listener hears
                    // it through onDownloading before any bytes arrive.
                    postDownload(listener, task, 0);
                    in = body.byteStream();
                    out = new FileOutputStream(tmp);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // Starting at -1, where no percent value can match, makes the first chunk
                    // always post progress.
                    int lastPercent = -1;
                    int n;
                    task.setDownloadStatus(DownloadTask.STATUS_DOWNLOADING);
                    while ((n = in.read(buffer)) != -1) {
                        // Checked once per chunk. Throwing reuses the catch path, which reports
                        // nothing because deleted is set.
                        if (holder.deleted) {
                            throw new IOException("cancelled");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        task.setCompletedSize(done);
                        // Progress is posted only when the int value of the percent changes, so
                        // there is at most one post per distinct value however many chunks arrive.
                        int percent = (int) task.getPercent();
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postDownload(listener, task, 0);
                        }
                    }
                    out.flush();
                    out.close();
                    out = null;
                    // Any existing file with the target name is removed and replaced by the
                    // finished download.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot rename " + tmp);
                    }
                    // Removed only if the map still holds this holder, because a later download of
                    // the same url may have registered its own.
                    if (downloads.get(task.getUrl()) == holder) {
                        downloads.remove(task.getUrl());
                    }
                    task.setDownloadStatus(DownloadTask.STATUS_COMPLETED);
                    postDownload(listener, task, 0);
                } catch (IOException e) {
                    // The stream is closed before finishDownload so the partial file is deleted
                    // with no open stream on it.
                    closeQuietly(out);
                    out = null;
                    finishDownload(holder, tmp);
                    if (!holder.deleted) {
                        task.setDownloadStatus(DownloadTask.STATUS_ERROR);
                        postDownload(listener, task, ERROR_NETWORK);
                    }
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                }
            }
        });
    }

    /**
     * Unregisters only while the map still points at this holder, and deletes the partial file
     * unless deleteDownload already removed it.
     */
    private static void finishDownload(DownloadHolder holder, File tmp) {
        if (downloads.get(holder.task.getUrl()) == holder) {
            downloads.remove(holder.task.getUrl());
        }
        if (!holder.deleted && tmp.exists()) {
            tmp.delete();
        }
    }

    private static void postDownload(final DownloadTaskListener listener, final DownloadTask task, final int errorCode) {
        if (listener == null) {
            return;
        }
        // The status is read now, on the posting thread, so each post keeps the status it had when
        // it was sent. The shared task's sizes are read only when the runnable runs.
        final int status = task.getDownloadStatus();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case DownloadTask.STATUS_ERROR:
                        listener.onError(task, errorCode);
                        break;
                    // A paused or cancelled status goes to onPause; a cancel made through
                    // deleteDownload is never posted, because deleted suppresses it.
                    case DownloadTask.STATUS_PAUSE:
                    case DownloadTask.STATUS_CANCEL:
                        listener.onPause(task);
                        break;
                    default:
                        listener.onDownloading(task);
                        break;
                }
            }
        });
    }

    /** Stops the download of url (if running) and deletes its partial file. */
    public static void deleteDownload(Context context, String url) {
        if (url == null) {
            return;
        }
        // The entry is removed first, so a running callback's finishDownload finds none and a new
        // download of the same url can start at once.
        DownloadHolder holder = downloads.remove(url);
        if (holder != null) {
            // deleted is set before cancel(), so the failure path and the copy loop see it and
            // stay silent.
            holder.deleted = true;
            holder.task.setDownloadStatus(DownloadTask.STATUS_CANCEL);
            holder.call.cancel();
            File tmp = new File(holder.task.getSaveDirPath(), holder.task.getFileName() + ".tmp");
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ------------------------------------------------------------------ uploads

    /**
     * Uploads the file at filePath to the OSS bucket with the post-policy credentials in PostData
     * (ALI_URL, ALI_KEY, ALI_POLICY, ALI_SIGNATURE, ALI_PRE). The object key is
     * ALI_PRE + fileDirectory + "/" + a random name + fileType. On success the listener gets the
     * file's address (ALI_URL + "/" + key). The upload runs on the calling thread when that is a
     * worker thread (else on an SThread worker), and the listener is called on that thread.
     */
    public static void upLoadFile(Context context, final String fileDirectory, final String fileType,
                                  final String filePath, final OnResponseListener listener) {
        remember(context);
        // On the main thread the blocking upload moves to an SThread worker; on any other thread
        // it runs inline and blocks the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SThread.getIntances().submit(new Runnable() {
                @Override
                public void run() {
                    upLoadFileNow(fileDirectory, fileType, filePath, listener);
                }
            });
        } else {
            upLoadFileNow(fileDirectory, fileType, filePath, listener);
        }
    }

    private static void upLoadFileNow(String fileDirectory, String fileType, String filePath,
                                      OnResponseListener listener) {
        // An IOException is logged and treated like a null result, so the listener hears failure()
        // in both cases, on the thread that ran the upload.
        String result = null;
        try {
            result = upload(fileDirectory, fileType, filePath);
        } catch (IOException e) {
            Logs.w(TAG, "upload failed " + filePath + " " + e);
        }
        if (listener == null) {
            return;
        }
        if (result != null) {
            listener.succeed(result);
        } else {
            listener.failure();
        }
    }

    static String upload(String fileDirectory, String fileType, String filePath) throws IOException {
        // Missing credentials, an empty path, a path that is not a regular file or an unparsable
        // ALI_URL all return null without sending anything.
        if (TextUtils.isEmpty(PostData.ALI_URL) || TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(PostData.ALI_URL);
        if (url == null) {
            return null;
        }
        String prefix = PostData.ALI_PRE == null ? "" : PostData.ALI_PRE;
        // For ALI_PRE "app", fileDirectory "avatar" and fileType ".jpg" the key becomes
        // "app/avatar/" plus 32 hex characters plus ".jpg". The dashless random UUID keeps names
        // from colliding.
        if (prefix.length() > 0 && !prefix.endsWith("/")) {
            prefix = prefix + "/";
        }
        String dir = TextUtils.isEmpty(fileDirectory) ? "" : fileDirectory + "/";
        String suffix = fileType == null ? "" : fileType;
        String key = prefix + dir + UUID.randomUUID().toString().replace("-", "") + suffix;
        // The content type is chosen from the key's suffix, not from the file's contents.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeOf(suffix)), file);
        // Null credentials are sent as empty fields, and the file part is added after all the
        // other fields.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", nonNull(PostData.ALI_POLICY))
                .addFormDataPart("OSSAccessKeyId", nonNull(PostData.ALI_KEY))
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("signature", nonNull(PostData.ALI_SIGNATURE))
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        // execute blocks until the answer arrives, which is why upLoadFile never runs this on the
        // main thread.
        Response response = clientWithoutCookies().newCall(request).execute();
        try {
            // Only the status is checked; the answer's body is never read, and the response is
            // closed on both paths.
            if (!response.isSuccessful()) {
                Logs.w(TAG, "upload http " + response.code());
                return null;
            }
        } finally {
            response.close();
        }
        String base = PostData.ALI_URL;
        // A trailing slash is trimmed first, so an ALI_URL of "base/" still gives "base/" plus the
        // key with a single slash.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/" + key;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String mimeOf(String suffix) {
        // Matching the end of the lowercased suffix maps ".JPG" and ".jpeg" alike. An empty or
        // unknown suffix falls through to the generic binary type.
        String s = suffix.toLowerCase();
        if (s.endsWith(".png")) {
            return "image/png";
        }
        if (s.endsWith(".jpg") || s.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (s.endsWith(".gif")) {
            return "image/gif";
        }
        if (s.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
