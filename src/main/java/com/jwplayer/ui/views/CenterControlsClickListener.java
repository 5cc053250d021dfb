/*
 * Forwards a view click to a static handler on one of three owner types, chosen by the kind given
 * at construction. The target is cast to the type that kind expects, so a mismatched target makes
 * onClick throw ClassCastException.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.account.AccountSettingsFragment;
import app.contactus.ContactUsFragmentBase;

// Routes a click to one of several targets, selected by kind.
public final class CenterControlsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CenterControlsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CenterControlsView.handleCenterClick((CenterControlsView) target, view);
                break;
            case 1:
                ContactUsFragmentBase.onNavigateClick((ContactUsFragmentBase) target, view);
                break;
            // Every kind other than 0 and 1, negative values included, lands on the account
            // settings handler.
            default:
                AccountSettingsFragment.handleAppReviewClick((AccountSettingsFragment) target, view);
                break;
        }
    }
}
