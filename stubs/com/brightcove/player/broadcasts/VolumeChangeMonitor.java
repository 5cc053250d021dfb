/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.broadcasts;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

/** Measures how long the media volume stays at zero while monitoring. */
public class VolumeChangeMonitor {
    private final Context context;
    private final AudioManager audioManager;
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            update();
        }
    };
    private boolean monitoring;
    private long zeroSince = -1;
    private long zeroDuration;

    public VolumeChangeMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startMonitoring() {
        if (!monitoring) {
            monitoring = true;
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
            update();
        }
    }

    public void stopMonitoring() {
        if (monitoring) {
            update();
            closeZeroPeriod();
            monitoring = false;
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /** Milliseconds spent at zero volume while monitoring, including a zero period still open. */
    public long getVolumeZeroDuration() {
        return zeroDuration + (zeroSince >= 0 ? SystemClock.elapsedRealtime() - zeroSince : 0);
    }

    private void update() {
        boolean zero = audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
        if (zero && zeroSince < 0) {
            zeroSince = SystemClock.elapsedRealtime();
        } else if (!zero) {
            closeZeroPeriod();
        }
    }

    private void closeZeroPeriod() {
        if (zeroSince >= 0) {
            zeroDuration += SystemClock.elapsedRealtime() - zeroSince;
            zeroSince = -1;
        }
    }
}
