// Stand-in for the Triton Digital player SDK's base player, written for this build (the SDK is not
// served). Only the members the tree's app.radio players and the app call are here.
package app.radio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the streaming players: holds the settings, the playback state (the SDK's state codes
 * 200-206) and the listeners, and turns the request* calls into the subclass's operations.
 * A subclass reports its state with {@link #setState}; a wrapper that forwards another player's
 * status bundles takes the state from their {@link #KEY_STATE} entry.
 */
public abstract class BasePlayer {
    public static final int STATE_COMPLETED = 200;
    public static final int STATE_CONNECTING = 201;
    public static final int STATE_ERROR = 202;
    public static final int STATE_PLAYING = 203;
    public static final int STATE_RELEASED = 204;
    public static final int STATE_STOPPED = 205;
    public static final int STATE_PAUSED = 206;

    /** Status-bundle key holding the reporting player's state code. */
    public static final String KEY_STATE = "state";

    public interface OnStateChangedListener {
        void onStateChanged(BasePlayer player, int state);
    }

    public interface OnPlaybackBundleListener {
        void onPlaybackBundle(BasePlayer player, Bundle playbackBundle);
    }

    public interface OnStatusBundleListener {
        void onStatusBundle(BasePlayer player, Bundle statusBundle);
    }

    public interface OnErrorCodeListener {
        void onErrorCode(BasePlayer player, int errorCode);
    }

    public interface OnProgressListener {
        void onProgress(BasePlayer player, int position, int duration);
    }

    protected final Context context;
    protected final Bundle settings;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OnStateChangedListener stateChangedListener;
    public OnPlaybackBundleListener playbackBundleListener;
    public OnStatusBundleListener statusBundleListener;
    public OnProgressListener progressListener;
    public OnErrorCodeListener errorCodeListener;

    /** Position kept when an error interrupts playback. */
    protected int savedPosition;

    private int state = STATE_STOPPED;

    public BasePlayer(final Context context, final Bundle settings) {
        this.context = context == null ? null : context.getApplicationContext();
        this.settings = settings == null ? new Bundle() : new Bundle(settings);
    }

    public int getState() {
        return state;
    }

    public void setOnStateChangedListener(final OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    /** Stores the state, reports it to the state listener and, as a status bundle, to the status listener. */
    protected void setState(final int newState) {
        if (state == newState) return;
        state = newState;
        final Bundle status = new Bundle();
        status.putInt(KEY_STATE, newState);
        runOnMain(() -> {
            final OnStateChangedListener stateListener = stateChangedListener;
            if (stateListener != null) stateListener.onStateChanged(this, newState);
            final OnStatusBundleListener statusListener = statusBundleListener;
            if (statusListener != null) statusListener.onStatusBundle(this, status);
        });
    }

    protected void handlePlaybackBundle(final Bundle playbackBundle) {
        final OnPlaybackBundleListener listener = playbackBundleListener;
        if (listener != null) listener.onPlaybackBundle(this, playbackBundle);
    }

    protected void handleStatusBundle(final Bundle statusBundle) {
        if (statusBundle != null && statusBundle.containsKey(KEY_STATE)) {
            setState(statusBundle.getInt(KEY_STATE));
        } else {
            final OnStatusBundleListener listener = statusBundleListener;
            if (listener != null) listener.onStatusBundle(this, statusBundle);
        }
    }

    protected void handleErrorCode(final int errorCode) {
        final OnErrorCodeListener listener = errorCodeListener;
        if (listener != null) listener.onErrorCode(this, errorCode);
        setState(STATE_ERROR);
    }

    protected void handleProgress(final int position, final int duration) {
        final OnProgressListener listener = progressListener;
        if (listener != null) listener.onProgress(this, position, duration);
    }

    public final void requestPlay(final boolean playWhenReady) {
        play(playWhenReady);
    }

    public final void requestPause() {
        pause();
    }

    public final void requestStop() {
        stop();
    }

    public final void requestRelease() {
        release();
    }

    private void runOnMain(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }

    public abstract int getDuration();

    public abstract int getPosition();

    public abstract int getBufferedPosition();

    public abstract int getBufferPercent();

    public abstract void stop();

    public abstract void play(boolean playWhenReady);

    public abstract void pause();

    public abstract void release();

    public abstract void setVolume(float volume);

    public abstract boolean isSeekable();

    public abstract boolean isPlaying();

    public abstract String getPlayerName();
}
