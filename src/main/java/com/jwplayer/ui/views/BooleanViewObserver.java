/*
 * Sends LiveData changes to one of three view handlers, each of which takes the new value as a
 * Boolean. Kind 0 targets a CenterControlsView, kind 1 a LogoView, and any other kind a
 * QualitySubmenuView. The target is stored as a plain ViewGroup and cast to the concrete view only
 * when a value arrives.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class BooleanViewObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public BooleanViewObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.H((CenterControlsView) viewGroup, (Boolean) obj);
                return;
            case 1:
                LogoView.d((LogoView) viewGroup, (Boolean) obj);
                return;
            // Every kind other than 0 or 1 lands here, negative kinds included.
            default:
                QualitySubmenuView.f((QualitySubmenuView) viewGroup, (Boolean) obj);
                return;
        }
    }
}
