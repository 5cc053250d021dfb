/*
 * Two-way click dispatcher: index 0 goes to a MenuView static helper, and any other index to
 * BaseVideoPlayerFragment's retry handler, with the target cast to the matching type.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.videoplayer.BaseVideoPlayerFragment;

public final class p1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public p1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // An index such as 1 or -1 takes the retry branch, so only 0 reaches MenuView.
        switch(this.a) {
            case 0: {
                MenuView.n(((MenuView)this.b), view);
                break;
            }
            default: {
                BaseVideoPlayerFragment.onRetryClicked(((BaseVideoPlayerFragment)this.b), view);
            }
        }
    }

}
