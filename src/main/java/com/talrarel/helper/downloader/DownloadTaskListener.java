package com.talrarel.helper.downloader;

/**
 * Progress of a download started with EasyHttp.download. All calls arrive on the main thread.
 * onDownloading is called while bytes arrive and once more when the task completes
 * (status {@link DownloadTask#STATUS_COMPLETED}).
 */
public interface DownloadTaskListener {
    void onDownloading(DownloadTask task);

    void onPause(DownloadTask task);

    void onError(DownloadTask task, int errorCode);
}
