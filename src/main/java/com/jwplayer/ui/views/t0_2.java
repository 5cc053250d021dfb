/*
 * Observer with a ViewGroup target: index 0 forwards a Boolean to ControlbarView, 1 a QualityLevel
 * to MenuView, and every other index a String to VastAdsView.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class t0_2 implements Observer {
    public final int a;
    public final ViewGroup b;


    public t0_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // A JW Player QualityLevel is expected only for index 1; sending one to any other index
        // throws ClassCastException.
        switch(this.a) {
            case 0: {
                ControlbarView.u(((ControlbarView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                MenuView.m(((MenuView)this.b), ((QualityLevel)value));
                break;
            }
            default: {
                VastAdsView.j(((VastAdsView)this.b), ((String)value));
            }
        }
    }

}
