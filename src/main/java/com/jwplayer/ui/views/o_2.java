/*
 * Observer holding a ViewGroup target; its index picks one of five handlers. Two take Boolean
 * values, two take String values, and the default takes a Brightcove Video.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.brightcove.player.model.Video;

import app.ixtevia.TrailerView;

public final class o_2 implements Observer {
    public final int a;
    /**
     * Every target is a ViewGroup, so the TrailerView passed for the default branch must be one as
     * well.
     */
    public final ViewGroup b;


    public o_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Indices 2 and 3 expect String values; a null value passes the cast unchanged.
        switch(this.a) {
            case 0: {
                CastingMenuView.e(((CastingMenuView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                ControlbarView.b(((ControlbarView)this.b), ((Boolean)value));
                break;
            }
            case 2: {
                NextUpView.f(((NextUpView)this.b), ((String)value));
                break;
            }
            case 3: {
                VastAdsView.p(((VastAdsView)this.b), ((String)value));
                break;
            }
            default: {
                TrailerView.onVideoLoaded(((TrailerView)this.b), ((Video)value));
            }
        }
    }

}
