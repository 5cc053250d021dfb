/*
 * Routes a click to the ad skip handler, the add-to-library button or the mini player play/pause
 * handler, chosen by kind. The target is stored untyped and cast only when a click arrives.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment;

// Routes a click to one of several targets, selected by kind.
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiTargetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VastAdsView.handleSkipClick((VastAdsView) target, view);
                break;
            case 1:
                AddToLibraryButtonLayout.handleLibraryClick((AddToLibraryButtonLayout) target, view);
                break;
            // Kinds other than 0 and 1, negative values included, reach play/pause.
            default:
                MiniPlayerFragment.onPlayPauseClick((MiniPlayerFragment) target, view);
                break;
        }
    }
}
