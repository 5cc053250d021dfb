/*
 * Click listener with three branches selected by index: MenuView, VastAdsView, or, for every other
 * index, MiniPlayerFragment's speaker handler.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment;

public final class o1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public o1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The target is cast only when clicked, so a wrong pairing surfaces as a
        // ClassCastException at click time rather than at construction.
        switch(this.a) {
            case 0: {
                MenuView.f(((MenuView)this.b), view);
                break;
            }
            case 1: {
                VastAdsView.l(((VastAdsView)this.b), view);
                break;
            }
            default: {
                MiniPlayerFragment.onSpeakerClick(((MiniPlayerFragment)this.b), view);
            }
        }
    }

}
