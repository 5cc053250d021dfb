/*
 * Runnable posted by HandlerMediaProvider.mute. When its handler runs it, the stored flag goes to
 * the delegate's mute, with true meaning mute.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class MuteTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final boolean muted;

    public MuteTask(HandlerMediaProvider handlerProvider, boolean muted) {
        this.handlerProvider = handlerProvider;
        this.muted = muted;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.mute(this.muted);
    }
}
