/*
 * Observer holding a ViewGroup target and forwarding Boolean values: index 0 goes to a MenuView
 * handler, and every other index to a VastAdsView handler.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class n1_2 implements Observer {
    public final int a;
    /**
     * Typed as ViewGroup, so the constructor accepts only ViewGroup targets; the branch cast still
     * checks the exact class at runtime.
     */
    public final ViewGroup b;


    public n1_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.a) {
            case 0: {
                MenuView.g(((MenuView)this.b), ((Boolean)value));
                break;
            }
            default: {
                VastAdsView.q(((VastAdsView)this.b), ((Boolean)value));
            }
        }
    }

}
