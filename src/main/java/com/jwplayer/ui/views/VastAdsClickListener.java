/*
 * Sends a close click either to the ad view (kind 0) or, for any other kind, to the mini player,
 * casting the stored target to match.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment;

// Routes a click to one of several targets, selected by kind.
public final class VastAdsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VastAdsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VastAdsView.handleCloseClick((VastAdsView) target, view);
                break;
            // Any nonzero kind, negative ones included, reaches the mini player.
            default:
                MiniPlayerFragment.onCloseClick((MiniPlayerFragment) target, view);
                break;
        }
    }
}
