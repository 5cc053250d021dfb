/*
 * Checks a stream URL from the config bundle when the player is built, and on a non-warm-up
 * prepare creates an SbmHandler for that URL, handing it the player's lock object. Stop, pause and
 * resume all tear the handler down through releaseLoader, and pause and resume then report state
 * codes. Position is always 0 and duration is Integer.MAX_VALUE.
 */
package app.radio;

import android.content.Context;
import android.os.Bundle;

/**
 * Player for a stream given by the "sbm_url" setting.
 */
public final class SbmPlayer extends BasePlayer {
    public static final String TAG = com.facebook.appevents.n_2.g("SbmPlayer");

    public SbmHandler sbmHandler;
    public int status;
    /**
     * The same lock object is passed to every SbmHandler this player creates.
     */
    public final Object lock = new Object() {
    };

    /**
     * @throws IllegalArgumentException if settings.SETTINGS_SBM_URL is missing/invalid
     *                                  or has no "sbmid" parameter
     */
    public SbmPlayer(
        final Context ctx,
        final Bundle cfg
    ) {
        super(ctx, cfg);
        // read & check sbm_url
        final String sbmUrl = cfg.getString("sbm_url");
        if (sbmUrl == null || !sbmUrl.startsWith("http")) {
            throw new IllegalArgumentException(
                "Invalid settings.SETTINGS_SBM_URL: \"" + sbmUrl + "\""
            );
        }
        // This is a plain substring test anywhere in the URL, not a parse of the query string.
        if (!sbmUrl.contains("sbmid=")) {
            throw new IllegalArgumentException(
                "settings.SETTINGS_SBM_URL doesn't have a \"sbmid\" parameter: \""
                    + sbmUrl + "\""
            );
        }
    }

    @Override
    public final void stop() {
        this.releaseLoader();
    }

    @Override
    public final void prepare(
        final boolean isWarmUp
    ) {
        // State 201 is set on warm-up too, but a warm-up call leaves sbmHandler as it was.
        setState(201);
        if (!isWarmUp) {
            final String sbmUrl = config.getString("sbm_url");
            // create the handler for the stream
            this.sbmHandler = new SbmHandler(sbmUrl, this.lock);
        }
    }

    @Override
    public final void pause() {
        this.releaseLoader();
        setState(204);
    }

    @Override
    public final void resume() {
        // Resume also drops the handler, so a new one exists only after a later non-warm-up
        // prepare.
        this.releaseLoader();
        setState(205);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final int getDuration() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final String getName() {
        return com.facebook.appevents.n_2.g("SbmPlayer");
    }

    @Override
    public final void setVolume(final float v) {
    }

    //----------------------------------------------------------------------------
    // HELPERS

    /**
     * Interrupts the handler's thread (waiting up to 500 ms for it), clears its
     * pending messages and drops the handler.
     */
    public final void releaseLoader() {
        // The field is read into a local once so it can be nulled at the end.
        final SbmHandler handler = this.sbmHandler;
        if (handler != null) {
            final Thread thread = handler.thread;
            if (thread != null) {
                try {
                    thread.interrupt();
                    // Waits at most 500 ms. If the join throws, the catch skips the next line and
                    // handler.thread stays set.
                    handler.thread.join(500);
                    handler.thread = null;
                } catch (final Exception ex) {
                    com.facebook.appevents.n_2.c(SbmHandler.TAG, ex, "release()");
                }
                // This runs even when the join failed, but is skipped when the handler had no
                // thread.
                handler.removeMessages(5251);
            }
            // Cleared whenever a handler existed, so a second call does nothing.
            this.sbmHandler = null;
        }
    }

}
