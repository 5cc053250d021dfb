/*
 * Runnable posted by HandlerMediaProvider.setCurrentAudioTrack. When run on the handler thread, it
 * hands the stored index unchanged to the delegate's setCurrentAudioTrack.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class SetAudioTrackTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final int audioTrack;

    public SetAudioTrackTask(HandlerMediaProvider handlerProvider, int audioTrack) {
        this.handlerProvider = handlerProvider;
        this.audioTrack = audioTrack;
    }

    @Override
    public final void run() {
        this.handlerProvider.delegate.setCurrentAudioTrack(this.audioTrack);
    }
}
