/*
 * Click listener on a ViewGroup target: index 0 calls a NextUpView helper, and every other index
 * calls PlayerErrorView's retry handler with the clicked view.
 */
package com.jwplayer.ui.views;

import android.view.View;
import android.view.ViewGroup;

import app.videoplayer.PlayerErrorView;

public final class q1_2 implements View.OnClickListener {
    public final int a;
    public final ViewGroup b;


    public q1_2(ViewGroup target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The target's class is checked only when a click arrives; a target that is neither type
        // fails here, not in the constructor.
        switch(this.a) {
            case 0: {
                NextUpView.c(((NextUpView)this.b), view);
                break;
            }
            default: {
                PlayerErrorView.onRetryClick(((PlayerErrorView)this.b), view);
            }
        }
    }

}
