/*
 * Exposes a MediaProvider to WebView JavaScript and moves each command onto the thread of a given
 * Handler. The constructor posts an AddJsInterfaceTask, so the JavaScript interface appears only
 * once that handler has run it. Each command method wraps its arguments in a Runnable and posts it
 * without waiting, and because every task goes to one Handler, tasks run in the order they were
 * posted. Tick data is the one value that is fetched on the handler thread and waited for; the
 * other getters call the delegate directly on the calling thread.
 */
package com.longtailvideo.jwplayer.exoplayer;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.playback2.PlayerManager;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class HandlerMediaProvider implements MediaProvider {
    /**
     * Every task, including the interface registration, is posted here, and its thread is the one
     * on which the delegate receives commands.
     */
    public final Handler handler;
    /**
     * Target of every forwarded call. It is final, so the task classes that read it through this
     * object always reach the same provider.
     */
    public final MediaProvider delegate;

    public interface TickSupplier {
        String execute();
    }

    public HandlerMediaProvider(Handler handler, ExoPlayerProvider mediaProvider, int index, WebView webView) {
        this.handler = handler;
        this.delegate = mediaProvider;
        // Registration is posted rather than done here, so it runs on the handler's thread after
        // anything already queued there.
        handler.post(new AddJsInterfaceTask(this, webView, index));
    }

    @Override
    public final void setLocale(Locale locale) {
    }

    @Override
    @JavascriptInterface
    public final void init(String source, String type, int duration) {
        // The delegate's init runs later on the handler thread, and this method returns before it
        // does.
        Runnable initTask = new InitTask(this, source, type, duration);
        this.handler.post(initTask);
    }

    @Override
    @JavascriptInterface
    public final void play() {
        Runnable playTask = this.delegate::play;
        this.handler.post(playTask);
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        Runnable pauseTask = this.delegate::pause;
        this.handler.post(pauseTask);
    }

    @Override
    @JavascriptInterface
    public final void load() {
        Runnable loadTask = () -> this.delegate.load();
        this.handler.post(loadTask);
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        Runnable stopTask = this.delegate::stop;
        this.handler.post(stopTask);
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        TickDataSupplier tickDataSupplier = new TickDataSupplier(this.delegate);
        // A one-slot array carries the result out of the task. The latch with count 1 blocks this
        // thread until the task has stored the result and counted down, and the latch also makes
        // the stored string visible here.
        String[] strArr = new String[1];
        CountDownLatch countDownLatch = new CountDownLatch(1);
        Runnable tickDataTask = new TickDataTask(strArr, tickDataSupplier, countDownLatch);
        this.handler.post(tickDataTask);
        try {
            // This method must not run on the handler's own thread, because the posted task could
            // then never run to release the wait.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // If the wait was interrupted before the task ran, the slot is still null and null is
        // returned.
        return strArr[0];
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String providerId) {
        // The lambda captures providerId, so the value passed from JavaScript is the one the
        // delegate receives later.
        this.handler.post(() -> this.delegate.setProviderId(providerId));
    }

    @Override
    @JavascriptInterface
    public final void seek(float position) {
        Runnable seekTask = new SeekTask(this, position);
        this.handler.post(seekTask);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int quality) {
        Runnable setQualityTask = new SetQualityTask(this, quality);
        this.handler.post(setQualityTask);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int index) {
        Runnable setAudioTrackTask = new SetAudioTrackTask(this, index);
        this.handler.post(setAudioTrackTask);
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        Runnable setSubtitlesTrackTask = new SetSubtitlesTrackTask(this, index);
        this.handler.post(setSubtitlesTrackTask);
    }

    @Override
    @JavascriptInterface
    public final void volume(float level) {
        Runnable setVolumeTask = new SetVolumeTask(this, level);
        this.handler.post(setVolumeTask);
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean shouldMute) {
        Runnable muteTask = new MuteTask(this, shouldMute);
        this.handler.post(muteTask);
    }

    @Override
    @JavascriptInterface
    public final void setSource(String url, String type, String label, float startPosition, boolean loop, float volumeLevel) {
        Runnable setSourceTask = new SetSourceTask(this, url, type, label, startPosition, loop, volumeLevel);
        this.handler.post(setSourceTask);
    }

    @Override
    @JavascriptInterface
    public final void destroy() {
        Runnable destroyTask = () -> this.delegate.destroy();
        this.handler.post(destroyTask);
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        Runnable setPlaybackRateTask = new SetPlaybackRateTask(this, rate);
        this.handler.post(setPlaybackRateTask);
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        // The getters from here down are not posted: they read the delegate on the caller's thread
        // and return at once.
        return this.delegate.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return this.delegate.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return this.delegate.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return this.delegate.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return this.delegate.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return this.delegate.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return this.delegate.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return this.delegate.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final boolean supports(String json) {
        return this.delegate.supports(json);
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return this.delegate.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return this.delegate.getTickInterval();
    }

    @Override
    public final PlayerManager getEventListener() {
        return null;
    }
}
