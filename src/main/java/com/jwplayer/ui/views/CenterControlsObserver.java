/*
 * An observer whose kind picks the destination for each value. Kind 0 casts the value to
 * com.jwplayer.ui.b.a_2 and passes it to CenterControlsView. Kind 1 passes it as a String to
 * OverlayView. Every other kind relays it, uncast, to the target EventSink through
 * JwVideoPlayerFragment.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import app.player4.JwVideoPlayerFragment;
import events.EventSink;

public final class CenterControlsObserver implements Observer {
    public final int kind;
    public final Object target;

    public CenterControlsObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.c((CenterControlsView) obj2, (com.jwplayer.ui.b.a_2) obj);
                return;
            case 1:
                OverlayView.f((OverlayView) obj2, (String) obj);
                return;
            default:
                JwVideoPlayerFragment.relayChange(obj, (EventSink) obj2);
                return;
        }
    }
}
