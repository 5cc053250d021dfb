/*
 * Kind 0 sends a Boolean to CenterControlsView, and any other kind sends a List to
 * QualitySubmenuView.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListViewObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public ListViewObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.F((CenterControlsView) viewGroup, (Boolean) obj);
                return;
            default:
                // The cast to the raw List type is unchecked, so the element type is not verified
                // here; a mismatch only shows up where the elements are read.
                QualitySubmenuView.e((QualitySubmenuView) viewGroup, (List) obj);
                return;
        }
    }
}
