/*
 * Click listener choosing among three static click handlers by index, passing the target cast to
 * the handler's type and the clicked view.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.popup.ExclusiveContentDialogFragment;

public final class n0_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public n0_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Indices 0 and 1 need targets of two different classes; every other index treats the
        // target as an ExclusiveContentDialogFragment.
        switch(this.a) {
            case 0: {
                CenterControlsView.o(((CenterControlsView)this.b), view);
                break;
            }
            case 1: {
                ControlbarView.o(((ControlbarView)this.b), view);
                break;
            }
            default: {
                ExclusiveContentDialogFragment.handleCloseClick(((ExclusiveContentDialogFragment)this.b), view);
            }
        }
    }

}
