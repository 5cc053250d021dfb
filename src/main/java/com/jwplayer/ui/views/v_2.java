/*
 * Observer holding a ConstraintLayout target: index 0 passes a String to CenterControlsView, and
 * any other index a Boolean to ControlbarView.
 */
package com.jwplayer.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

public final class v_2 implements Observer {
    public final int a;
    /**
     * Typed as ConstraintLayout, so the target for either branch must be a ConstraintLayout as
     * well as the class its branch casts to.
     */
    public final ConstraintLayout b;


    public v_2(ConstraintLayout target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.a) {
            case 0: {
                CenterControlsView.p(((CenterControlsView)this.b), ((String)value));
                break;
            }
            default: {
                ControlbarView.B(((ControlbarView)this.b), ((Boolean)value));
            }
        }
    }

}
