/*
 * Observer whose index selects one of four static handlers. The first three take a Boolean and the
 * default takes a String, so the observed data must emit the type its index expects.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.toolbox.live.VideoStreamFragment;

public final class l_2 implements Observer {
    public final int a;
    public final Object b;


    public l_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value passes any of these casts and is handed to the handler as null.
        switch(this.a) {
            case 0: {
                CaptionsSubmenuView.f(((CaptionsSubmenuView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                ControlbarView.D(((ControlbarView)this.b), ((Boolean)value));
                break;
            }
            case 2: {
                VastAdsView.b(((VastAdsView)this.b), ((Boolean)value));
                break;
            }
            default: {
                VideoStreamFragment.onImageUrlChanged(((VideoStreamFragment)this.b), ((String)value));
            }
        }
    }

}
