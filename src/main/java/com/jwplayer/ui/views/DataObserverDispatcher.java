/*
 * An observer that routes by kind to four unrelated consumers. Booleans go to CenterControlsView
 * for kind 0 or OverlayView for kind 1. For kind 2, a ContentDto goes to the content-selection
 * handler of a PageFragment. Any other kind relays the raw value into the target EventSink through
 * JwVideoPlayerFragment.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.media.dto.library.ContentDto;
import com.sydarix.qub.toolbox.page.PageFragment;

import app.player4.JwVideoPlayerFragment;
import events.EventSink;

public final class DataObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public DataObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.D((CenterControlsView) obj2, (Boolean) obj);
                return;
            case 1:
                OverlayView.e((OverlayView) obj2, (Boolean) obj);
                return;
            case 2:
                PageFragment.onContentSelected((PageFragment) obj2, (ContentDto) obj);
                return;
            // This is the only branch that forwards the value without casting it.
            default:
                JwVideoPlayerFragment.relayValue(obj, (EventSink) obj2);
                return;
        }
    }
}
