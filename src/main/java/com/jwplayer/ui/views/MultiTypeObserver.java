/*
 * Four-way Observer over a ViewGroup target. Kind 0 sends a Boolean to AudiotracksSubmenuView,
 * kind 1 a Boolean to ControlbarView, kind 2 a String to MenuView, and any other kind a Boolean to
 * VastAdsView. The value type differs by branch, so the LiveData observed must match the kind.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class MultiTypeObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public MultiTypeObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                AudiotracksSubmenuView.g((AudiotracksSubmenuView) viewGroup, (Boolean) obj);
                return;
            case 1:
                ControlbarView.m((ControlbarView) viewGroup, (Boolean) obj);
                return;
            case 2:
                MenuView.l((MenuView) viewGroup, (String) obj);
                return;
            default:
                VastAdsView.k((VastAdsView) viewGroup, (Boolean) obj);
                return;
        }
    }
}
