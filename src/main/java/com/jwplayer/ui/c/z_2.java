/*
 * Lets one Observer class forward each new value, together with the stored target, to a static
 * method chosen by the id given at construction.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

public final class z_2 implements Observer {
    public final int a;
    public final Object b;

    public z_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Id 0 passes the value to l_2 uncast, id 1 expects a Boolean and any other id sends an
        // Integer to PlaylistView.
        switch (this.a) {
            case 0:
                l_2.e(
                        (l_2) b,
                        newValue);
                break;
            case 1:
                com.jwplayer.ui.views.ControlsContainerView.f(
                        (com.jwplayer.ui.views.ControlsContainerView) b,
                        (java.lang.Boolean) newValue);
                break;
            default:
                com.jwplayer.ui.views.PlaylistView.b(
                        (com.jwplayer.ui.views.PlaylistView) b,
                        (java.lang.Integer) newValue);
                break;
        }
    }
}
