/*
 * Forwards a click to a static handler on the center controls, the controls container or the
 * account settings screen, chosen by the kind passed at construction and with the target cast to
 * match.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.account.AccountSettingsFragment;

// Routes a click to one of several targets, selected by kind.
public final class ControlsContainerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ControlsContainerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CenterControlsView.handleCenterTouch((CenterControlsView) target, view);
                break;
            case 1:
                ControlsContainerView.handleContainerClick((ControlsContainerView) target, view);
                break;
            // Any kind besides 0 and 1 goes to the custom URL handler.
            default:
                AccountSettingsFragment.handleCustomUrlClick((AccountSettingsFragment) target, view);
                break;
        }
    }
}
