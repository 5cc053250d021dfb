/*
 * Runnable posted by HandlerMediaProvider.seek. On the handler's thread it passes the stored
 * position unchanged to the delegate's seek.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SeekTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final float position;

    public SeekTask(HandlerMediaProvider handlerProvider, float position) {
        this.handlerProvider = handlerProvider;
        this.position = position;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.seek(this.position);
    }
}
