/*
 * Click listener with two routes. Kind 0 forwards the click to ControlbarView. Any other kind
 * calls the static g on com.jwplayer.ui.views.a.b_2, with the target cast to that type and the
 * clicked View.
 */
package com.jwplayer.ui.views;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.v((ControlbarView) obj, view);
                return;
            default:
                com.jwplayer.ui.views.a.b_2.g((com.jwplayer.ui.views.a.b_2) obj, view);
                return;
        }
    }
}
