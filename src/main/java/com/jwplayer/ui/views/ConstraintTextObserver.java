/*
 * Observer with a ConstraintLayout target. Kind 0 passes a String to a static CenterControlsView
 * handler, and kind 1 passes a Boolean to OverlayView. Any other kind writes the String into a
 * NextUpCardView through an instance method rather than a static handler.
 */
package com.jwplayer.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

public final class ConstraintTextObserver implements Observer {
    public final int kind;
    public final ConstraintLayout target;

    public ConstraintTextObserver(ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.target = constraintLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        ConstraintLayout constraintLayout = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.C((CenterControlsView) constraintLayout, (String) obj);
                return;
            case 1:
                OverlayView.c((OverlayView) constraintLayout, (Boolean) obj);
                return;
            // setNextUpText sets the card's countdown TextView, which the card's constructors have
            // already looked up.
            default:
                ((NextUpCardView) constraintLayout).setNextUpText((String) obj);
                return;
        }
    }
}
