/*
 * Keeps a main-thread Handler and a hide Runnable tied to one overlay; when run, the runnable
 * dismisses the overlay, clears its showing flag and passes true to visibleData. detach withdraws
 * any pending post of that runnable, and release drops the overlay and handler references.
 */
package com.jwplayer.ui.overlay;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.controllers.PlaybackRateSetter;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.Overlay;

import androidx.annotation.NonNull;
import player.events.EventBus;

/**
 * View model holding a callback that dismisses the overlay and marks it as visible.
 */
public final class AutoHideViewModel extends ControlsAwareViewModel {

    public Overlay overlay;
    public final PlaybackRateSetter playerEvents;
    public Handler handler;
    public Runnable hideRunnable;
    public androidx.lifecycle.g0_2<Boolean> visibleData;
    private final int timeoutMs;


    public AutoHideViewModel(@NonNull PlaybackRateSetter playerEvents, @NonNull Overlay overlay, @NonNull EventBus eventBus) {
    	super(eventBus);
        this.timeoutMs = 1000;
        this.visibleData = new androidx.lifecycle.g0_2<>();
        this.playerEvents = playerEvents;
        this.overlay = overlay;
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                AutoHideViewModel.this.overlay.dismiss();
                AutoHideViewModel.this.overlay.setShowing(false);
                AutoHideViewModel.this.visibleData.q(true);
            }
        };
        // Bound to the main looper, so a posted hideRunnable runs on the UI thread whatever thread
        // posts it.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
    }

    @Override
    public void detach() {
        super.detach();
        // handler is null once release has run; the check lets detach be called after release.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideRunnable);
        }
    }

    @Override
    public void release() {
        super.release();
        this.overlay = null;
        this.handler = null;
    }
}
