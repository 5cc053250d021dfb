/*
 * Supplies the tick JSON by calling getWebTickData on the wrapped provider; TickDataTask invokes
 * it on the handler thread.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class TickDataSupplier implements HandlerMediaProvider.TickSupplier {
    public final MediaProvider mediaProvider;

    public TickDataSupplier(MediaProvider mediaProvider) {
        this.mediaProvider = mediaProvider;
    }

    @Override
    public final String execute() {
        return this.mediaProvider.getWebTickData();
    }
}
