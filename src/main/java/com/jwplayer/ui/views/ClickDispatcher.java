/*
 * A shared click listener for four owners, chosen by kind: 0 a CenterControlsView, 1 a
 * PlaylistView, 2 the close handler of a DescriptionDialogFragment, and any other kind an
 * AccountSettingsFragment handler. Each branch casts the target to its owner type, passes it with
 * the clicked View to a static method, and returns.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.account.AccountSettingsFragment;
import description.DescriptionDialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.m((CenterControlsView) obj, view);
                return;
            case 1:
                PlaylistView.h((PlaylistView) obj, view);
                return;
            case 2:
                DescriptionDialogFragment.onCloseClicked((DescriptionDialogFragment) obj, view);
                return;
            // Catches every kind above 2, and negative kinds as well.
            default:
                AccountSettingsFragment.handleV0Click((AccountSettingsFragment) obj, view);
                return;
        }
    }
}
