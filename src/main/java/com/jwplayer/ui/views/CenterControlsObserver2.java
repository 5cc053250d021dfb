/*
 * Passes each value from a lifecycle observer, cast to Boolean, to a static updater on the layout
 * given at construction. Kind 0 targets the center controls view and any other kind targets the
 * playlist view.
 */
package com.jwplayer.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

// Routes an observed value to one of several targets, selected by kind.
public final class CenterControlsObserver2 implements androidx.lifecycle.Observer {
    public final int kind;
    public final ConstraintLayout layout;

    public CenterControlsObserver2(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The layout field must really be a CenterControlsView for kind 0, or this cast
                // throws.
                CenterControlsView.updateCenterControlsVisibility((CenterControlsView) layout, (Boolean) value);
                break;
            default:
                PlaylistView.updatePlaylistEnabled((PlaylistView) layout, (Boolean) value);
                break;
        }
    }
}
