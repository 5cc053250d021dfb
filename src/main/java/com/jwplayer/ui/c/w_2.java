/*
 * Lets one Observer class serve several receivers: the id given at construction picks which static
 * method gets the stored target together with each new value, so a single class covers h_2,
 * CenterControlsView, ControlbarView, PlaylistView and ConnectActivity.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

public final class w_2 implements Observer {
    public final int a;
    public final Object b;

    public w_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Ids 0 to 3 map to fixed receivers, and any other id, negatives included, falls to
        // ConnectActivity. The target must have the matching type and the value must be a Boolean
        // or null, or the casts throw ClassCastException.
        switch (this.a) {
            case 0:
                h_2.h(
                        (h_2) b,
                        (Boolean) newValue);
                break;
            case 1:
                com.jwplayer.ui.views.CenterControlsView.h(
                        (com.jwplayer.ui.views.CenterControlsView) b,
                        (java.lang.Boolean) newValue);
                break;
            case 2:
                com.jwplayer.ui.views.ControlbarView.p(
                        (com.jwplayer.ui.views.ControlbarView) b,
                        (java.lang.Boolean) newValue);
                break;
            case 3:
                com.jwplayer.ui.views.PlaylistView.c(
                        (com.jwplayer.ui.views.PlaylistView) b,
                        (java.lang.Boolean) newValue);
                break;
            default:
                com.sydarix.qub.connect.presentation.ConnectActivity.onResultChanged(
                        (com.sydarix.qub.connect.presentation.ConnectActivity) b,
                        (java.lang.Boolean) newValue);
                break;
        }
    }
}
