/*
 * Dispatches an observed value by selector. Selector 0 goes to l_2.h. Selectors 1 and 3 go to
 * CenterControlsView.n and PlaylistView.n with Boolean values. Selector 2 goes to ErrorView.e with
 * a String. Any other selector goes to BrightcoveVideoPlayerFragment.forwardEventObserver.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.PlaylistView;

import callbacks.EventSink;
import videoplayer.brightcove.BrightcoveVideoPlayerFragment;

// Observer shared by several callers; the selector picks which callback receives the value.
public final class e0_2 implements Observer {
    public final int a;
    public final Object b;

    public e0_2(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            case 0:
                l_2.h((l_2) target, value);
                return;
            case 1:
                CenterControlsView.n((CenterControlsView) target, (Boolean) value);
                return;
            case 2:
                // This is the only case here that expects a String; a value of any other type
                // throws ClassCastException at the cast.
                ErrorView.e((ErrorView) target, (String) value);
                return;
            case 3:
                PlaylistView.n((PlaylistView) target, (Boolean) value);
                return;
            default:
                // Here the target is an EventSink passed after the value, not the fragment itself.
                BrightcoveVideoPlayerFragment.forwardEventObserver(value, (EventSink) target);
                return;
        }
    }
}
