/*
 * Provides one click listener type for two owners. Kind 0 passes the click's View to a static
 * CenterControlsView handler. Any other kind passes it to the user-status click handler of an
 * ExclusiveContentDialogFragment. The target is held as Object and cast only when a click arrives,
 * so a mismatched kind and target fails at that point.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.popup.ExclusiveContentDialogFragment;

public final class CenterControlsClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CenterControlsClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.t((CenterControlsView) obj, view);
                return;
            default:
                ExclusiveContentDialogFragment.handleUserStatusClick((ExclusiveContentDialogFragment) obj, view);
                return;
        }
    }
}
