/*
 * Lets one Observer class serve several receivers: the id fixed at construction selects which
 * static method receives the stored target and each new value, covering h_2, CenterControlsView,
 * ControlsContainerView, PlaylistView and DisconnectActivity.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

import java.util.List;

public final class y_2 implements Observer {
    public final int a;
    public final Object b;

    public y_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Ids 0 to 3 are fixed, and every other id goes to DisconnectActivity. Id 3 expects a
        // List, the rest a Boolean or null; a target or value of another type throws
        // ClassCastException.
        switch (this.a) {
            case 0:
                h_2.e(
                        (h_2) b,
                        (Boolean) newValue);
                break;
            case 1:
                com.jwplayer.ui.views.CenterControlsView.x(
                        (com.jwplayer.ui.views.CenterControlsView) b,
                        (java.lang.Boolean) newValue);
                break;
            case 2:
                com.jwplayer.ui.views.ControlsContainerView.b(
                        (com.jwplayer.ui.views.ControlsContainerView) b,
                        (java.lang.Boolean) newValue);
                break;
            case 3:
                com.jwplayer.ui.views.PlaylistView.i(
                        (com.jwplayer.ui.views.PlaylistView) b,
                        (List) newValue);
                break;
            default:
                com.sydarix.qub.connect.presentation.DisconnectActivity.onResultChanged(
                        (com.sydarix.qub.connect.presentation.DisconnectActivity) b,
                        (Boolean) newValue);
                break;
        }
    }
}
