/*
 * Adds a suppression flag to UI-layer visibility: while b is true, every request to show the layer
 * becomes a hide. The object adds itself to the layer manager's list i in a(PlayerConfig) and
 * removes itself in a_(). It keeps the manager across c() when retainOnRelease is set.
 */
package com.jwplayer.ui.c;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import annotation.CallSuper;
import androidx.annotation.NonNull;
import config.PlayerConfig2;
import events.ControlsEventSource;

public abstract class b_2 extends s_2 implements com.jwplayer.ui.b_2.a_2, com.jwplayer.ui.f_2 {
    protected com.jwplayer.ui.b_2 a;
    protected boolean b;
    private final PlayerConfig2 f;

    @CallSuper
    @Override
    public void a(boolean suppressed) {
        // Only stores the flag; the current visibility changes on the next setUiLayerVisibility
        // call.
        b = suppressed;
    }

    @Override
    public void a(PlayerConfig config) {
        super.a(config);
        a.i.add(this);
    }

    @Override
    public void a() {
        setUiLayerVisibility(false);
    }

    public b_2(@NonNull ControlsEventSource eventBus, @NonNull com.jwplayer.ui.g_2 menuRegistry, @NonNull com.jwplayer.ui.b.c_2 uiState, @NonNull com.jwplayer.ui.b_2 uiLayerManager, @NonNull PlayerConfig2 layerConfig) {
        super(eventBus, menuRegistry, uiState);
        b = false;
        this.a = uiLayerManager;
        this.f = layerConfig;
    }

    @Override
    public void a_() {
        super.a_();
        a.i.remove(this);
    }

    @Override
    public final void b() {
        setUiLayerVisibility(true);
    }

    @Override
    public void c() {
        super.c();
        if (!f.retainOnRelease) {
            a = null;
        }
    }

    @Override
    public void setUiLayerVisibility(Boolean visible) {
        // For example, visible true with b true passes false; a null argument throws
        // NullPointerException when it is unboxed.
        super.setUiLayerVisibility(visible && !b);
    }
}
