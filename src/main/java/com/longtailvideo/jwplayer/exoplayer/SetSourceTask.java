/*
 * Runnable posted by HandlerMediaProvider.setSource. It captures all six source arguments at call
 * time and, when the handler runs it, passes them in the same order to the delegate's setSource.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SetSourceTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final String url;
    public final String type;
    public final String label;
    public final float startPosition;
    public final boolean loop;
    public final float volumeLevel;

    public SetSourceTask(HandlerMediaProvider handlerProvider, String url, String type, String label, float startPosition, boolean loop, float volumeLevel) {
        this.handlerProvider = handlerProvider;
        this.url = url;
        this.type = type;
        this.label = label;
        this.startPosition = startPosition;
        this.loop = loop;
        this.volumeLevel = volumeLevel;
    }

    @Override
    public final void run() {
        // The argument order must match setSource exactly: url, type and label are all strings, so
        // swapping them would still compile.
        this.handlerProvider.delegate.setSource(this.url, this.type, this.label, this.startPosition, this.loop, this.volumeLevel);
    }
}
