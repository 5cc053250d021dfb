/*
 * Sends each observed value, cast to Boolean, to a visibility updater: the control bar for kind 0
 * and the playlist view for any other kind.
 */
package com.jwplayer.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

// Routes an observed value to one of several targets, selected by kind.
public final class ControlbarLayoutObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final ConstraintLayout layout;

    public ControlbarLayoutObserver(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ControlbarView.updateVisibility((ControlbarView) layout, (Boolean) value);
                break;
            // Every kind except 0 falls here, so the layout must then be a PlaylistView.
            default:
                PlaylistView.updatePlaylistVisibility((PlaylistView) layout, (Boolean) value);
                break;
        }
    }
}
