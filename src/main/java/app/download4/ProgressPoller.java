/*
 * Reports a download's percentage to a listener on each countdown tick. MediaDownloader assigns
 * download and listener after construction and before calling start(). Each tick reads both fields
 * once. If either is missing, the timer cancels itself and clears both, so a detached poller stops
 * at its next tick.
 */
package app.download4;

import android.os.CountDownTimer;

import androidx.media3.exoplayer.offline.Download;

import com.jwplayer.pub.api.offline.MediaDownloadResultListener;

/**
 * Periodically reports the download percentage of a single download to the listener.
 */
public final class ProgressPoller extends CountDownTimer {
    public Download download;
    public MediaDownloadResultListener listener;

    public ProgressPoller(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
        // Clearing the fields drops the references once the countdown ends.
        this.download = null;
        this.listener = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Copying to locals means the null checks and the report see the same pair even if the
        // fields change mid-tick.
        Download localDownload = this.download;
        MediaDownloadResultListener localListener = this.listener;
        boolean cancelled = true;
        if (localDownload != null) {
            if (localListener != null) {
                localListener.onDownloadUpdate(localDownload.request.id, localDownload.getPercentDownloaded());
                cancelled = false;
            }
        }
        if (cancelled) {
            cancel();
            // The fields are cleared after cancel so no later tick can report through them.
            this.listener = null;
            this.download = null;
        }
    }
}
