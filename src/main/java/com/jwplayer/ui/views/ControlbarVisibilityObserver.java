/*
 * Passes each Boolean change to ControlbarView for kind 0, or to PlaybackRatesSubmenuView for any
 * other kind. The stored ViewGroup is cast to the matching view type when the value is delivered.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class ControlbarVisibilityObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public ControlbarVisibilityObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.A((ControlbarView) viewGroup, (Boolean) obj);
                return;
            default:
                PlaybackRatesSubmenuView.f((PlaybackRatesSubmenuView) viewGroup, (Boolean) obj);
                return;
        }
    }
}
