/*
 * Click listener that, by stored index, forwards the click to VastAdsView, to
 * InternalWebviewFragment's view handler or, for every other index, to FullscreenPlayerFragment's
 * playlist handler.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.internalWebView.InternalWebviewFragment;
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment;

public final class v1_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public v1_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Index 1 needs an InternalWebviewFragment target; index 2, or any other value outside 0
        // and 1, needs a FullscreenPlayerFragment.
        switch(this.a) {
            case 0: {
                VastAdsView.c(((VastAdsView)this.b), view);
                break;
            }
            case 1: {
                InternalWebviewFragment.onViewClick(((InternalWebviewFragment)this.b), view);
                break;
            }
            default: {
                FullscreenPlayerFragment.forwardPlaylistClick(((FullscreenPlayerFragment)this.b), view);
            }
        }
    }

}
