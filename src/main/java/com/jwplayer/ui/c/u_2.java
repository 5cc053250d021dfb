/*
 * Keeps a view beside the event bus given to c_2; f() and g() forward to the view's b() and a(),
 * and c() clears it.
 */
package com.jwplayer.ui.c;

import androidx.annotation.NonNull;

import events.EventBus;

public abstract class u_2 extends c_2 {
    private com.jwplayer.ui.g_2 a;

    public u_2(@NonNull EventBus eventBus, @NonNull com.jwplayer.ui.g_2 view) {
        super(eventBus);
        this.a = view;
    }

    @Override
    public void c() {
        super.c();
        this.a = null;
    }

    public final void f() {
        this.a.b();
    }

    public final void g() {
        this.a.a();
    }
}
