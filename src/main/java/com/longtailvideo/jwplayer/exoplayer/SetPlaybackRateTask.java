/*
 * Runnable posted by HandlerMediaProvider.setPlaybackRate. When run on the handler thread, it
 * passes the stored rate unchanged to the delegate's setPlaybackRate.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SetPlaybackRateTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final float playbackRate;

    public SetPlaybackRateTask(HandlerMediaProvider handlerProvider, float playbackRate) {
        this.handlerProvider = handlerProvider;
        this.playbackRate = playbackRate;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.setPlaybackRate(this.playbackRate);
    }
}
