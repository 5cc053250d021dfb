/*
 * Observer choosing by index among CenterControlsView, ControlbarView,
 * PlaylistFullscreenNextUpView and ChannelDetailsFragment. Three branches call static handlers,
 * while index 2 sets a title directly.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.media.dto.ChannelDetailsDto;
import com.sydarix.qub.toolbox.channel.ChannelDetailsFragment;

public final class u_2 implements Observer {
    public final int a;
    public final Object b;


    public u_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Indices 0 and 1 take Boolean values; every index past 2 treats the value as a
        // ChannelDetailsDto.
        switch(this.a) {
            case 0: {
                CenterControlsView.b(((CenterControlsView)this.b), ((Boolean)value));
                break;
            }
            case 1: {
                ControlbarView.q(((ControlbarView)this.b), ((Boolean)value));
                break;
            }
            // Only this branch calls an instance method on the target instead of a static helper;
            // the value must be a String, and null passes through to setTitle.
            case 2: {
                ((PlaylistFullscreenNextUpView)this.b).setTitle((String)value);
                break;
            }
            default: {
                ChannelDetailsFragment.onDetailsChanged(((ChannelDetailsFragment)this.b), ((ChannelDetailsDto)value));
            }
        }
    }

}
