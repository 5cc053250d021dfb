/*
 * Click listener with four branches chosen by the stored index, reaching ChaptersView,
 * InstantStoryFragment's back handler, FullscreenPlayerFragment's previous handler or, for every
 * other index, StoryWebviewFragment's share handler.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.instantStory.InstantStoryFragment;
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment;
import com.sydarix.qub.toolbox.story.StoryWebviewFragment;

public final class s0_2 implements View.OnClickListener {
    public final int a;
    /**
     * Holds whichever target the index expects; the constructor does not check the pairing.
     */
    public final Object b;


    public s0_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Index 3, and any other value outside 0 to 2, reaches the share handler.
        switch(this.a) {
            case 0: {
                ChaptersView.e(((ChaptersView)this.b), view);
                break;
            }
            case 1: {
                InstantStoryFragment.callBackClick(((InstantStoryFragment)this.b), view);
                break;
            }
            case 2: {
                FullscreenPlayerFragment.forwardPreviousClick(((FullscreenPlayerFragment)this.b), view);
                break;
            }
            default: {
                StoryWebviewFragment.handleShareClick(((StoryWebviewFragment)this.b), view);
            }
        }
    }

}
