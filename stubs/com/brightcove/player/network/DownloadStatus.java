/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.network;

/** State of a video download: a status code and the percentage done. */
public class DownloadStatus {
    /** Not queued for download. */
    public static final int STATUS_NOT_QUEUED = 0;
    /** Queued, not started. */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_COMPLETE = 8;
    public static final int STATUS_ERROR = 16;

    private final int code;
    private final double progress;

    public DownloadStatus(int code, double progress) {
        this.code = code;
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    /** Percentage done, 0 to 100. */
    public double getProgress() {
        return progress;
    }
}
