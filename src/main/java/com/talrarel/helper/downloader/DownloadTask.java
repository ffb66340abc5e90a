/*
 * Holds one download's source URL, target folder and file name, plus its status and byte counts,
 * which the downloader updates and listeners read to show progress; getPercent combines status and
 * sizes into a percentage.
 */
package com.talrarel.helper.downloader;

/**
 * One file download: where from, where to, how far it got.
 */
public class DownloadTask {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_PREPARE = 1;
    public static final int STATUS_START = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_CANCEL = 7;

    private final String url;
    private final String saveDirPath;
    private final String fileName;
    /**
     * Volatile, like the sizes below, so values set by the downloading thread are seen by threads
     * reading progress; a new task starts at STATUS_INIT.
     */
    private volatile int downloadStatus = STATUS_INIT;
    private volatile long totalSize;
    private volatile long completedSize;

    public DownloadTask(String url, String saveDirPath, String fileName) {
        this.url = url;
        this.saveDirPath = saveDirPath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public String getFileName() {
        return fileName;
    }

    /** one of the STATUS_* values; STATUS_COMPLETED (5) when the file is in place */
    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    /** Progress in percent, 0..100 (100 once completed, even when the size was unknown). */
    public float getPercent() {
        if (downloadStatus == STATUS_COMPLETED) {
            return 100f;
        }
        // A total of zero or less means the size is unknown, so progress reads 0 instead of
        // dividing by it.
        if (totalSize <= 0) {
            return 0f;
        }
        // Multiplying by 100f first makes this float division: 250 of 1000 bytes gives 25.0.
        return completedSize * 100f / totalSize;
    }
}
