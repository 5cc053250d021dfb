/*
 * Runnable posted by HandlerMediaProvider.setSubtitlesTrack. When the handler runs it, the stored
 * track index goes unchanged to the delegate's setSubtitlesTrack.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SetSubtitlesTrackTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final int subtitlesTrack;

    public SetSubtitlesTrackTask(HandlerMediaProvider handlerProvider, int subtitlesTrack) {
        this.handlerProvider = handlerProvider;
        this.subtitlesTrack = subtitlesTrack;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.setSubtitlesTrack(this.subtitlesTrack);
    }
}
