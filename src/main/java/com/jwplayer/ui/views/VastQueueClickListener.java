/*
 * Sends a click either to the ad view's learn-more handler (kind 0) or, for any other kind, to the
 * queue screen, casting the target on each click.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.music.queue.QueueFragment;

// Routes a click to one of several targets, selected by kind.
public final class VastQueueClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VastQueueClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VastAdsView.handleLearnMoreClick((VastAdsView) target, view);
                break;
            // Every nonzero kind must be paired with a QueueFragment target.
            default:
                QueueFragment.handleQueueClick((QueueFragment) target, view);
                break;
        }
    }
}
