/*
 * Routes a click to one of three static click handlers. The index fixed at construction picks both
 * the handler and the type the stored target is cast to, so the target and the index must be
 * chosen together.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.instantStory.InstantStoryFragment;
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment;

public final class k1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public k1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any index other than 0 or 1, such as 2 or -1, falls to the default branch, so a target
        // that is not a FullscreenPlayerFragment fails there with a ClassCastException.
        switch(this.a) {
            case 0: {
                MenuView.k(((MenuView)this.b), view);
                break;
            }
            case 1: {
                InstantStoryFragment.callPreviousClick(((InstantStoryFragment)this.b), view);
                break;
            }
            default: {
                FullscreenPlayerFragment.forwardModeClick(((FullscreenPlayerFragment)this.b), view);
            }
        }
    }

}
