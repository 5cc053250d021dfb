/*
 * Dispatches a click to the cast disconnect dialog, the trailer replay handler or the video player
 * fragment, chosen by kind. The target is cast to that kind's type on each click.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.ixtevia.TrailerView;
import app.player4.JwVideoPlayerFragment;

// Routes a click to one of several targets, selected by kind.
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CastDisconnectDialog.handleDisconnectClick((CastDisconnectDialog) target, view);
                break;
            case 1:
                TrailerView.onReplayClickListener((TrailerView) target, view);
                break;
            // Every kind other than 0 and 1 goes to the player fragment.
            default:
                JwVideoPlayerFragment.handlePlayerClick((JwVideoPlayerFragment) target, view);
                break;
        }
    }
}
