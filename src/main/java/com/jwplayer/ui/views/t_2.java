/*
 * Click listener with three branches: index 0 goes to a CenterControlsView helper, 1 to
 * TelraFenFragment's description handler, and every other index to AccountSettingsFragment's URL
 * handler.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.toolbox.audio.show.TelraFenFragment;

import app.account.AccountSettingsFragment;

public final class t_2 implements View.OnClickListener {
    public final int a;
    /**
     * Object-typed so that one field can hold a view or either fragment; its class must match the
     * branch the index selects.
     */
    public final Object b;


    public t_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Index 2, and any value other than 0 or 1, reaches the account settings branch.
        switch(this.a) {
            case 0: {
                CenterControlsView.v(((CenterControlsView)this.b), view);
                break;
            }
            case 1: {
                TelraFenFragment.onDescriptionClicked(((TelraFenFragment)this.b), view);
                break;
            }
            default: {
                AccountSettingsFragment.handleUrlClick(((AccountSettingsFragment)this.b), view);
            }
        }
    }

}
