/*
 * Routes numeric changes by kind: an Integer to ControlbarView for kind 0 or NextUpView for kind
 * 1, and a Double to VastAdsView for any other kind. The boxed type expected differs between
 * branches, so each kind must be paired with LiveData of the matching number type.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class IntegerViewObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public IntegerViewObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.F((ControlbarView) viewGroup, (Integer) obj);
                return;
            case 1:
                NextUpView.d((NextUpView) viewGroup, (Integer) obj);
                return;
            default:
                VastAdsView.s((VastAdsView) viewGroup, (Double) obj);
                return;
        }
    }
}
