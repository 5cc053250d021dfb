/*
 * Lets one LiveData observer class serve four different targets. The kind fixed at construction
 * chooses which static handler gets each new value, and the stored target is cast to that
 * handler's owner type. Kinds 0 to 2 pass the value as a Boolean. Every other kind relays the raw
 * value to the target as an EventSink.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import events.EventSink;
import relay.EventSinkRelay;

public final class BooleanObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public BooleanObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        // If the target or value has the wrong type for the kind, the cast throws
        // ClassCastException when a value arrives, not at construction.
        switch (this.kind) {
            case 0:
                ControlbarView.l((ControlbarView) obj2, (Boolean) obj);
                return;
            case 1:
                OverlayView.h((OverlayView) obj2, (Boolean) obj);
                return;
            case 2:
                VastAdsView.m((VastAdsView) obj2, (Boolean) obj);
                return;
            default:
                EventSinkRelay.relayValue(obj, (EventSink) obj2);
                return;
        }
    }
}
