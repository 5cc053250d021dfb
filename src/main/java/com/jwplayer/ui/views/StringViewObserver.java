/*
 * Kind 0 passes a List to ControlbarView, with the raw cast leaving the element type unchecked.
 * Any other kind passes a String to VastAdsView. The ViewGroup target is cast to the concrete view
 * when each value arrives.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.List;

public final class StringViewObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public StringViewObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.w((ControlbarView) viewGroup, (List) obj);
                return;
            default:
                VastAdsView.h((VastAdsView) viewGroup, (String) obj);
                return;
        }
    }
}
