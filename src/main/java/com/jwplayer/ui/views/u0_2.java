/*
 * Observer with a ViewGroup target: index 0 passes a String to ControlbarView, and any other index
 * passes a raw List to PlaybackRatesSubmenuView.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.List;

public final class u0_2 implements Observer {
    public final int a;
    public final ViewGroup b;


    public u0_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The List cast does not check element types, only that the value is a List.
        switch(this.a) {
            case 0: {
                ControlbarView.g(((ControlbarView)this.b), ((String)value));
                break;
            }
            default: {
                PlaybackRatesSubmenuView.b(((PlaybackRatesSubmenuView)this.b), ((List)value));
            }
        }
    }

}
