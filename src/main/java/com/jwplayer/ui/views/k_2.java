/*
 * Observer that forwards each changed value to one of three static handlers, chosen by the index
 * stored with the target; the index fixes both the target's cast and the value's cast.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.ui.models.SeekRange;
import com.sydarix.qub.common.media.dto.VideoStreamDto;
import com.sydarix.qub.toolbox.live.VideoStreamFragment;

public final class k_2 implements Observer {
    public final int a;
    public final Object b;


    public k_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The Observer is raw, so the value arrives as Object. A value of the wrong type throws
        // ClassCastException, while null passes the cast and reaches the handler as null.
        switch(this.a) {
            case 0: {
                CaptionsSubmenuView.h(((CaptionsSubmenuView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                ControlbarView.c(((ControlbarView)this.b), ((SeekRange)value));
                break;
            }
            default: {
                VideoStreamFragment.onVideoStreamChanged(((VideoStreamFragment)this.b), ((VideoStreamDto)value));
            }
        }
    }

}
