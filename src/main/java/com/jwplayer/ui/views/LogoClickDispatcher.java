/*
 * A click listener serving two owners. Kind 0 forwards to LogoView, and any other kind forwards to
 * the default-size click handler of FontSizeFragment. Each handler receives the target, cast to
 * its type, together with the clicked View.
 */
package com.jwplayer.ui.views;

import android.view.View;

import fontsize.FontSizeFragment;

public final class LogoClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LogoClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                LogoView.c((LogoView) obj, view);
                return;
            default:
                FontSizeFragment.onDefaultSizeClick((FontSizeFragment) obj, view);
                return;
        }
    }
}
