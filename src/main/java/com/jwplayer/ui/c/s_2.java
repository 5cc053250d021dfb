/*
 * Extends u_2 with a UI layer reference and exposes that layer's field a as UI state. c() drops
 * the reference after the parent's own cleanup.
 */
package com.jwplayer.ui.c;

import com.jwplayer.pub.api.UiState;

import androidx.annotation.NonNull;
import events.EventBus;

public abstract class s_2 extends u_2 {

    private com.jwplayer.ui.b.c_2 a;

    public s_2(@NonNull EventBus eventBus, @NonNull com.jwplayer.ui.g_2 view, @NonNull com.jwplayer.ui.b.c_2 uiLayer) {
        super(eventBus, view);
        this.a = uiLayer;
    }

    @Override
    public void c() {
        super.c();
        this.a = null;
    }

    /**
     * Valid only before c(), which nulls the layer this getter reads.
     */
    public androidx.lifecycle.c0_2<UiState> getUiState() {
        return this.a.a;
    }
}
