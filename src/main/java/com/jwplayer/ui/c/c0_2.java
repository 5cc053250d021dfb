/*
 * Forwards an observed value to a static handler picked by the selector: 0 sends the raw value to
 * l_2.i, and any other selector sends it to ErrorView.d cast to Boolean.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ErrorView;

// Observer shared by several callers; the selector picks which callback receives the value.
public final class c0_2 implements Observer {
    public final int a;
    public final Object b;

    public c0_2(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            case 0:
                l_2.i((l_2) target, value);
                return;
            default:
                ErrorView.d((ErrorView) target, (Boolean) value);
                return;
        }
    }
}
