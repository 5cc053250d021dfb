/*
 * Holds its target as a KeyEvent.Callback, an interface that both views and activities implement,
 * so one class can serve both. Kind 0 sends a Boolean to CenterControlsView. Any other kind
 * reports a Boolean loading change to a BaseSplashActivity.
 */
package com.jwplayer.ui.views;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import app.splash.BaseSplashActivity;

public final class KeyCallbackObserver implements Observer {
    public final int kind;
    public final KeyEvent.Callback target;

    public KeyCallbackObserver(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.w((CenterControlsView) callback, (Boolean) obj);
                return;
            default:
                BaseSplashActivity.notifyLoadingChanged((BaseSplashActivity) callback, (Boolean) obj);
                return;
        }
    }
}
