/*
 * Observer with five branches chosen by the stored index. Each branch casts the target to its
 * owner type and the value to Boolean, String or VideoDto before calling that owner's static
 * handler.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.media.dto.VideoDto;
import com.sydarix.qub.toolbox.video.VideoDetailsFragment;

public final class p_2 implements Observer {
    public final int a;
    /**
     * Stored as Object because the branches mix view and fragment targets.
     */
    public final Object b;


    public p_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Indices 0 and 1 take Boolean values, 2 and 3 take String values, and every other index
        // treats the value as a VideoDto for the refresh handler.
        switch(this.a) {
            case 0: {
                CastingMenuView.c(((CastingMenuView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                ControlbarView.e(((ControlbarView)this.b), ((Boolean)value));
                break;
            }
            case 2: {
                NextUpView.b(((NextUpView)this.b), ((String)value));
                break;
            }
            case 3: {
                VastAdsView.d(((VastAdsView)this.b), ((String)value));
                break;
            }
            default: {
                VideoDetailsFragment.onVideoRefresh(((VideoDetailsFragment)this.b), ((VideoDto)value));
            }
        }
    }

}
