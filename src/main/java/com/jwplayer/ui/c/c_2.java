/*
 * Base for UI models that track two flags: whether their UI layer is visible (a) and whether the
 * controls are visible (c). a(PlayerConfig) hides the layer, subscribes to controls events and
 * marks the controls visible. a_() unsubscribes, and c() unsubscribes and then drops the event
 * source, so setup cannot run again after c().
 */
package com.jwplayer.ui.c;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import annotation.CallSuper;
import androidx.annotation.NonNull;
import events.ControlsEventSource;

public abstract class c_2 implements VideoPlayerEvents.OnControlsListener, IBaseViewModel {
    protected boolean e;
    private androidx.lifecycle.g0_2<Boolean> a;
    public androidx.lifecycle.g0_2<Boolean> c;
    protected ControlsEventSource d;

    @CallSuper
    public void a(PlayerConfig playerConfig) {
        // Running setup a second time first removes the earlier listener, so d never holds two
        // registrations from this object.
        if (e) {
            a_();
        }
        setUiLayerVisibility(false);
        d.addListener(com.longtailvideo.jwplayer.f.a.b.f_2.CONTROLS, this);
        a(Boolean.TRUE);
        // e records that a listener is registered; a_() clears it again.
        e = true;
    }

    public void a(Boolean controlsVisible) {
        this.c.q(controlsVisible);
    }

    public c_2(@NonNull ControlsEventSource eventBus) {
        this.a = new androidx.lifecycle.g0_2<>(false);
        this.c = new androidx.lifecycle.g0_2<>(false);
        this.d = eventBus;
    }

    @CallSuper
    public void a_() {
        d.removeListener(com.longtailvideo.jwplayer.f.a.b.f_2.CONTROLS, this);
        e = false;
    }

    @CallSuper
    public void c() {
        a_();
        d = null;
    }

    @NonNull
    public androidx.lifecycle.c0_2<Boolean> isUiLayerVisible() {
        return a;
    }

    @Override
    public void onControls(ControlsEvent controlsEvent) {
        a(Boolean.valueOf(controlsEvent.getControls()));
    }

    public void setUiLayerVisibility(Boolean uiLayerVisibility) {
        // Only update when the visibility changes or has never been set.
        boolean currentState = this.a.f() != null && this.a.f();
        // A null request counts as false in the comparison, but it is still stored when the
        // current value is null. For example, with true stored, a false request stores false and a
        // true request stores nothing.
        boolean newVisibility = uiLayerVisibility != null && uiLayerVisibility;
        if (currentState != newVisibility || this.a.f() == null) {
            this.a.q(uiLayerVisibility);
        }
    }
}
