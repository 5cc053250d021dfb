/*
 * Forwards a view click to a static handler on one of four owner types, picked by the kind fixed
 * at construction. The untyped target is cast per kind, so pairing a kind with the wrong object
 * fails at click time, not at construction.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.audio.header.AudioHeaderFragment;
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment;

// Routes a click to one of several targets, selected by kind.
public final class ControlbarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ControlbarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ControlbarView.handleControlbarClick((ControlbarView) target, view);
                break;
            case 1:
                VastAdsView.handleAdClick((VastAdsView) target, view);
                break;
            case 2:
                AudioHeaderFragment.onHeaderClick((AudioHeaderFragment) target, view);
                break;
            // Kinds 3 and above, and any negative kind, reach the mini player handler.
            default:
                MiniPlayerFragment.onTrackClick((MiniPlayerFragment) target, view);
                break;
        }
    }
}
