/*
 * Runnable posted by HandlerMediaProvider.volume. When run on the handler thread, it passes the
 * stored level unchanged to the delegate's volume.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SetVolumeTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final float volume;

    public SetVolumeTask(HandlerMediaProvider handlerProvider, float volume) {
        this.handlerProvider = handlerProvider;
        this.volume = volume;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.volume(this.volume);
    }
}
