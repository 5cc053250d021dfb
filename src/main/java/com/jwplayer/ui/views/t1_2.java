/*
 * Click listener sending index 0 to a PlaylistView helper and every other index to
 * RadioBlockFragment's block handler, passing the clicked view along.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.radio.RadioBlockFragment;

public final class t1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public t1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The target is cast at click time, so a target of the wrong class fails on the first
        // click.
        switch(this.a) {
            case 0: {
                PlaylistView.e(((PlaylistView)this.b), view);
                break;
            }
            default: {
                RadioBlockFragment.onBlockClick(((RadioBlockFragment)this.b), view);
            }
        }
    }

}
