/*
 * Runs a polling task on the ListenerHub's handler while the host is resumed. Resume schedules a
 * PollingTask half a second later, and pause drops every pending callback. Destroy drops them too,
 * then detaches the hub from AD_PLAY and READY events.
 */
package com.longtailvideo.jwplayer.player;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events.types.AdEvent;
import com.longtailvideo.jwplayer.core.events.types.PlayerEvent;

import playback.ListenerHub;
import playback.PollingTask;

public class PrivateLifecycleObserverPnvh implements LifecycleObserver {
    public ListenerHub pollingController;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        ListenerHub pollingController = this.pollingController;
        pollingController.getClass();
        Handler handler = pollingController.handler;
        PollingTask pollingTask = new PollingTask(pollingController);
        // With a 500 ms delay, a pause within half a second of resume cancels the task before it
        // ever runs.
        handler.postDelayed(pollingTask, 500L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        // A null token removes all callbacks and messages on this handler, not only polling tasks.
        pollingController.handler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        ListenerHub pollingController = this.pollingController;
        pollingController.handler.removeCallbacksAndMessages(null);
        AdEvent adEvent = AdEvent.AD_PLAY;
        pollingController.adEvents.removeListener(adEvent, pollingController);
        pollingController.playerEvents.removeListener(PlayerEvent.READY, pollingController);
    }
}
