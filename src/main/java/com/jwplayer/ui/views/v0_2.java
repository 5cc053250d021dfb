/*
 * Observer with two branches: index 0 forwards a Boolean to ControlbarView, and any other index
 * forwards a Brightcove Video to JwVideoPlayerFragment's change handler.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.brightcove.player.model.Video;

import app.player4.JwVideoPlayerFragment;

public final class v0_2 implements Observer {
    public final int a;
    public final Object b;


    public v0_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any non-zero index, such as 1 or -3, takes the video branch.
        switch(this.a) {
            case 0: {
                ControlbarView.G(((ControlbarView)this.b), ((Boolean)value));
                break;
            }
            default: {
                JwVideoPlayerFragment.onVideoChanged(((JwVideoPlayerFragment)this.b), ((Video)value));
            }
        }
    }

}
