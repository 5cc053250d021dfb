/*
 * Observer routing values by index to CenterControlsView, OverlayView, PageFragment or
 * JwVideoPlayerFragment's sink forwarder, casting the target and the value per branch.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.media.dto.PageDto;
import com.sydarix.qub.toolbox.page.PageFragment;

import events.EventSink;
import app.player4.JwVideoPlayerFragment;

public final class s_2 implements Observer {
    public final int a;
    public final Object b;


    public s_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Index 0 takes a Boolean, 1 a String and 2 a PageDto.
        switch(this.a) {
            case 0: {
                CenterControlsView.A(((CenterControlsView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                OverlayView.b(((OverlayView)this.b), ((String)value));
                break;
            }
            case 2: {
                PageFragment.onPageLoaded(((PageFragment)this.b), ((PageDto)value));
                break;
            }
            default: {
                // Unlike the other branches, the value goes first and uncast, and the target is
                // cast to EventSink rather than to the calling class, so the target for this index
                // must be an EventSink.
                JwVideoPlayerFragment.forwardToSink(value, ((EventSink)this.b));
            }
        }
    }

}
