/*
 * Click listener dispatching to one of three static handlers by stored index; the target passed to
 * the constructor must be the type its index casts to.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.popup.ExclusiveContentDialogFragment;
import multicontent.MultiContentHeaderFragment;

public final class m0_2 implements View.OnClickListener {
    public final int a;
    public final Object b;


    public m0_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Index 1 casts the target to MultiContentHeaderFragment; index 2, or any value other than
        // 0 or 1, goes to the unlock handler.
        switch(this.a) {
            case 0: {
                CenterControlsView.f(((CenterControlsView)this.b), view);
                break;
            }
            case 1: {
                MultiContentHeaderFragment.handleBackClick(((MultiContentHeaderFragment)this.b), view);
                break;
            }
            default: {
                ExclusiveContentDialogFragment.handleUnlockClick(((ExclusiveContentDialogFragment)this.b), view);
            }
        }
    }

}
