/*
 * Runnable posted by HandlerMediaProvider.setCurrentQuality. When run on the handler thread, it
 * hands the stored quality value unchanged to the delegate's setCurrentQuality.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SetQualityTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final int quality;

    public SetQualityTask(HandlerMediaProvider handlerProvider, int quality) {
        this.handlerProvider = handlerProvider;
        this.quality = quality;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.setCurrentQuality(this.quality);
    }
}
