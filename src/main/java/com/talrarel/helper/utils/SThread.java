package com.talrarel.helper.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared worker pool for background jobs plus a main-thread handler.
 */
public class SThread {
    private static SThread instance;
    private final ExecutorService executor;
    private final Handler mainHandler;

    private SThread() {
        executor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized SThread getIntances() {
        if (instance == null) {
            instance = new SThread();
        }
        return instance;
    }

    /** Runs the job on a worker thread. */
    public Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    /** Runs the job on the main thread: at once when already there, else posted. */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** Posts the job to the main thread after delayMillis. */
    public void runOnUiThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
