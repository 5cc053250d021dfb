/*
 * An observer bound to a ConstraintLayout subclass that expects a different value type for each
 * kind. Kind 0 takes a Boolean for CenterControlsView, kind 1 a Bitmap for ControlbarView, and any
 * other kind a String for OverlayView. The field is typed as ConstraintLayout, so the cast to the
 * concrete view happens on every call.
 */
package com.jwplayer.ui.views;

import android.graphics.Bitmap;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

public final class ConstraintLayoutMixedObserver implements Observer {
    public final int kind;
    public final ConstraintLayout target;

    public ConstraintLayoutMixedObserver(ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.target = constraintLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        ConstraintLayout constraintLayout = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.k((CenterControlsView) constraintLayout, (Boolean) obj);
                return;
            case 1:
                // Only this branch expects a Bitmap, so the LiveData paired with kind 1 must emit
                // bitmaps.
                ControlbarView.f((ControlbarView) constraintLayout, (Bitmap) obj);
                return;
            default:
                OverlayView.g((OverlayView) constraintLayout, (String) obj);
                return;
        }
    }
}
