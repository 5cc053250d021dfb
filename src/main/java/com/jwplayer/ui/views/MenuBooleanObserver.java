/*
 * Sends Boolean changes to CenterControlsView for kind 0, or to MenuView for any other kind. The
 * ViewGroup target is cast to the matching class each time a value arrives.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class MenuBooleanObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public MenuBooleanObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.G((CenterControlsView) viewGroup, (Boolean) obj);
                return;
            default:
                MenuView.a((MenuView) viewGroup, (Boolean) obj);
                return;
        }
    }
}
