/*
 * Passes observed values to one of two ConstraintLayout-based views. Kind 0 sends an Integer to
 * ControlbarView, and any other kind sends a Boolean to OverlayView. Both the value and the target
 * are cast on each change, so the observed data type must match the kind.
 */
package com.jwplayer.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

public final class ConstraintLayoutObserver implements Observer {
    public final int kind;
    public final ConstraintLayout target;

    public ConstraintLayoutObserver(ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.target = constraintLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        ConstraintLayout constraintLayout = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.I((ControlbarView) constraintLayout, (Integer) obj);
                return;
            default:
                OverlayView.d((OverlayView) constraintLayout, (Boolean) obj);
                return;
        }
    }
}
