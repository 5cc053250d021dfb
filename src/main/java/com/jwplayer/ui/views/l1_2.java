/*
 * Click listener pairing a target with an index; on each click the index picks which of three
 * static handlers receives the target, cast to that handler's type, along with the clicked view.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.instantStory.InstantStoryFragment;
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment;

public final class l1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public l1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Index 1 expects an InstantStoryFragment; indices 2 and above, and negative ones, all
        // reach the FullscreenPlayerFragment branch.
        switch(this.a) {
            case 0: {
                MenuView.c(((MenuView)this.b), view);
                break;
            }
            case 1: {
                InstantStoryFragment.callNextClick(((InstantStoryFragment)this.b), view);
                break;
            }
            default: {
                FullscreenPlayerFragment.forwardStopClick(((FullscreenPlayerFragment)this.b), view);
            }
        }
    }

}
