/*
 * download makes a three-way choice. If the target file already exists, it is only reported again.
 * If url names an existing local file, that file is copied into the folder. Anything else is
 * fetched by EasyHttp into the same folder under the same name. Every successful path ends in
 * notifySaved, which asks the media scanner to index the file and shows a toast, both on the UI
 * thread; a failed fetch shows a failure toast instead. The helper keeps no per-download state, so
 * the single shared instance serves all callers.
 */
package com.fx.hxq.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.fx.hxq.common.listener.DownloadPhotoListener;
import com.talrarel.helper.downloader.DownloadTask;
import com.talrarel.helper.downloader.DownloadTaskListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.utils.SFileUtils;
import com.talrarel.helper.utils.SUtils;

import java.io.File;

/**
 * Saves a shown photo into the public pictures folder (Pictures/hxq) and tells the media scanner
 * about it, so it appears in the gallery. The file name is the MD5 of the URL plus ".jpg", so the
 * same photo is stored only once.
 */
public class DownloadPhotoHelper implements DownloadPhotoListener {

    /**
     * Download status that marks a finished task.
     */
    private static final int STATUS_FINISHED = 5;

    /**
     * Created lazily in getInstance; the method is synchronized so two threads cannot each build
     * an instance.
     */
    private static DownloadPhotoHelper sInstance;

    public static synchronized DownloadPhotoHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadPhotoHelper();
        }
        return sInstance;
    }

    private DownloadPhotoHelper() {
    }

    private String getPhotoDirectory() {
        // The directory path is returned with a trailing separator, so callers can append a file
        // name directly, as download does when it builds target.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hxq");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    @Override
    public void download(final Activity activity, String url) {
        // A null activity or an empty url returns silently, since every later step needs both.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        final String directory = getPhotoDirectory();
        final String fileName = new Md5FileNameGenerator().generate(url) + ".jpg";
        final File target = new File(directory + fileName);
        // An existing target means this url was saved before; it is not fetched again, only
        // rescanned and reported.
        if (target.exists()) {
            notifySaved(activity, target);
            return;
        }
        // A photo already on the device is copied instead of downloaded.
        if (new File(url).exists()) {
            SFileUtils.copyFile(url, target.getAbsolutePath());
            notifySaved(activity, target);
            return;
        }
        // checkUri adjusts the url before the request. directory and fileName match target, so the
        // listener can report through target.
        EasyHttp.download(activity, SUtils.checkUri(url), directory, fileName, new DownloadTaskListener() {
            @Override
            public void onDownloading(DownloadTask task) {
                // Only the finished status sends the saved notice; any other status passed to this
                // callback does nothing.
                if (task.getDownloadStatus() == STATUS_FINISHED) {
                    notifySaved(activity, target);
                }
            }

            @Override
            public void onError(DownloadTask task, int errorCode) {
                // The "保存失败" ("save failed") toast is posted through runOnUiThread, since a toast
                // must be shown from the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SUtils.makeToast(activity, "保存失败");
                    }
                });
            }

            // A paused download shows nothing.
            @Override
            public void onPause(DownloadTask task) {

            }
        });
    }

    /**
     * Both the scan broadcast and the toast are posted to the UI thread, so this method can be
     * called from the download callback as well as from download itself.
     */
    private void notifySaved(final Activity activity, final File file) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                SUtils.makeToast(activity, "已保存到相册");
            }
        });
    }
}
