/*
 * Observer that forwards values to CastingMenuView or ControlbarView when the index is 0 or 1, and
 * to VastAdsView otherwise.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.List;

public final class r_2 implements Observer {
    public final int a;
    public final ViewGroup b;


    public r_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Indices 0 and 1 take a raw List whose element types are not checked at this cast; the
        // default branch takes a Double.
        switch(this.a) {
            case 0: {
                CastingMenuView.b(((CastingMenuView)this.b), ((List)value));
                break;
            }
            case 1: {
                ControlbarView.y(((ControlbarView)this.b), ((List)value));
                break;
            }
            default: {
                VastAdsView.e(((VastAdsView)this.b), ((Double)value));
            }
        }
    }

}
