/*
 * Routes observed values to next-up handling. Kind 0 treats the value as a Boolean visibility flag
 * for the control bar, and any other kind treats it as a String set directly on a fullscreen
 * next-up view.
 */
package com.jwplayer.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

// Routes an observed value to one of several targets, selected by kind.
public final class ControlbarNextUpObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final ConstraintLayout layout;

    public ControlbarNextUpObserver(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ControlbarView.updateNextUpVisibility((ControlbarView) layout, (Boolean) value);
                break;
            // This branch expects String values while kind 0 expects Boolean, so one instance
            // cannot serve both kinds.
            default:
                ((PlaylistFullscreenNextUpView) layout).setNextUpText((String) value);
                break;
        }
    }
}
