/*
 * Two-way click dispatcher: index 0 sends the click to a MenuView static helper, and any other
 * index sends it to FullscreenPlayerFragment's rewind forwarder.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment;

public final class m1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public m1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Indices 1 and 5 both reach the default branch; only 0 reaches MenuView.
        switch(this.a) {
            case 0: {
                MenuView.b(((MenuView)this.b), view);
                break;
            }
            default: {
                FullscreenPlayerFragment.forwardRewindClick(((FullscreenPlayerFragment)this.b), view);
            }
        }
    }

}
