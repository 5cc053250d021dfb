/*
 * Sends each Boolean change to ControlbarView for kind 0, or to PlaybackRatesSubmenuView for any
 * other kind. The stored ViewGroup is cast to the chosen view type when the value arrives.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class PlaybackRatesObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public PlaybackRatesObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.x((ControlbarView) viewGroup, (Boolean) obj);
                return;
            default:
                PlaybackRatesSubmenuView.e((PlaybackRatesSubmenuView) viewGroup, (Boolean) obj);
                return;
        }
    }
}
