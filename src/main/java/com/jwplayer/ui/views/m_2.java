/*
 * Observer with five branches chosen by the stored index. Each branch casts the target and the
 * incoming value to the types its handler takes, so the target, the index and the observed data
 * must all agree.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.toolbox.live.VideoStreamFragment;

import java.util.List;

public final class m_2 implements Observer {
    public final int a;
    public final Object b;


    public m_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Value types per index: 0 takes a raw List whose elements are not checked, 1 a Double, 2
        // and 3 a Boolean, and any other index a String. A mismatch throws ClassCastException.
        switch(this.a) {
            case 0: {
                CaptionsSubmenuView.b(((CaptionsSubmenuView)this.b), ((List)value));
                break;
            }
            case 1: {
                ControlbarView.E(((ControlbarView)this.b), ((Double)value));
                break;
            }
            case 2: {
                NextUpView.g(((NextUpView)this.b), ((Boolean)value));
                break;
            }
            case 3: {
                VastAdsView.r(((VastAdsView)this.b), ((Boolean)value));
                break;
            }
            default: {
                VideoStreamFragment.onSlugChanged(((VideoStreamFragment)this.b), ((String)value));
            }
        }
    }

}
