/*
 * Dispatches an observed value by selector to one of five static handlers. Selector 0 goes to
 * l_2.d. Selectors 1 and 2 go to CenterControlsView.s and ErrorView.b with Boolean values.
 * Selector 3 goes to BrightcoveVideoPlayerFragment.forwardVideoObserver. Any other selector goes
 * to VideoPlayerFragment.onCatalogErrorsChanged with a List.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;

import callbacks.EventSink;
import app.player5.VideoPlayerFragment;
import videoplayer.brightcove.BrightcoveVideoPlayerFragment;

import java.util.List;

// Observer shared by several callers; the selector picks which callback receives the value.
public final class d0_2 implements Observer {
    public final int a;
    public final Object b;

    public d0_2(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            case 0:
                l_2.d((l_2) target, value);
                return;
            case 1:
                CenterControlsView.s((CenterControlsView) target, (Boolean) value);
                return;
            case 2:
                ErrorView.b((ErrorView) target, (Boolean) value);
                return;
            case 3:
                // Only this case passes the value first and the target second, and its target is
                // an EventSink rather than the fragment itself.
                BrightcoveVideoPlayerFragment.forwardVideoObserver(value, (EventSink) target);
                return;
            default:
                VideoPlayerFragment.onCatalogErrorsChanged((VideoPlayerFragment) target, (List) value);
                return;
        }
    }
}
