/*
 * Observer with a ViewGroup target, forwarding Boolean values to a ChaptersView handler for index
 * 0 and otherwise to a VastAdsView handler.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class r0_2 implements Observer {
    public final int a;
    public final ViewGroup b;


    public r0_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any index other than 0, including negative ones, selects the VastAdsView branch.
        switch(this.a) {
            case 0: {
                ChaptersView.d(((ChaptersView)this.b), ((Boolean)value));
                break;
            }
            default: {
                VastAdsView.g(((VastAdsView)this.b), ((Boolean)value));
            }
        }
    }

}
