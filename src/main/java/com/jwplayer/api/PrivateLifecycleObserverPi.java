/*
 * Connects a PlaybackController to an Android lifecycle owner. On resume it adds the screen and
 * orientation listeners to the hub and resumes every hook. On pause it pauses the hooks unless the
 * screen state asks to stay active. On destroy it queues a task on the handler, removes the
 * controller's weak references and listeners, releases its components and detaches the provider
 * binding. The controller field must be set before any event arrives, since no handler checks it
 * for null.
 */
package com.jwplayer.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.n_2;
import com.longtailvideo.jwplayer.core.providers.PlayerProvider;

import ff.WeakListenerRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kd.PlaybackController;

import le.ComponentRegistry;

import rf.ListenerHub;

import te.LifecycleHook;

import ve.ProviderBinding;

import ze.ScreenListener;

public class PrivateLifecycleObserverPi implements LifecycleObserver {
    public PlaybackController controller;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PlaybackController playbackController = this.controller;
        // The task is queued on the controller's handler rather than run here, so the cleanup
        // below goes ahead first.
        n_2 destroyTask = new n_2(playbackController, 2);
        playbackController.handler.post(destroyTask);
        WeakListenerRegistry registry = playbackController.registry;
        // Drop the weak references that point at this controller's objects
        WeakReference ownerRef = null;
        // The comparison is by identity. If several references hold the owner, only the last match
        // is removed.
        for (WeakReference ref : (ArrayList<WeakReference>) registry.ownerRefs) {
            if (ref.get() == playbackController.owner) {
                ownerRef = ref;
            }
        }
        // When no reference matches, the list is left unchanged.
        if (ownerRef != null) {
            registry.ownerRefs.remove(ownerRef);
        }
        ArrayList observerRefs = registry.observerRefs;
        WeakReference observerRef = null;
        for (WeakReference ref : (ArrayList<WeakReference>) observerRefs) {
            if (ref.get() == playbackController.observer) {
                observerRef = ref;
            }
        }
        observerRefs.remove(observerRef);
        ArrayList callbackRefs = registry.callbackRefs;
        WeakReference callbackRef = null;
        for (WeakReference ref : (ArrayList<WeakReference>) callbackRefs) {
            if (ref.get() == playbackController.callback) {
                callbackRef = ref;
            }
        }
        callbackRefs.remove(callbackRef);
        ScreenListener screenListener = playbackController.screenListener;
        ListenerHub listenerHub = playbackController.hub;
        // This undoes the two additions made on resume; pause leaves these listeners registered.
        listenerHub.listeners.remove(screenListener);
        ScreenListener orientationListener = playbackController.orientationListener;
        listenerHub.listeners.remove(orientationListener);
        ComponentRegistry componentRegistry = playbackController.componentHost.componentRegistry;
        // Each component is released before the map is cleared, so none is dropped unreleased.
        for (pe.Component component : componentRegistry.components.values()) {
            component.release();
        }
        componentRegistry.components.clear();
        ProviderBinding providerBinding = playbackController.providerBinding;
        PlayerProvider provider = providerBinding.provider;
        // Clearing the event source's listener stops callbacks into this binding; with a null
        // provider this step is skipped.
        if (provider != null) {
            provider.getEventSource().setListener(null);
        }
        // Unbinding uses the host, so it must come before the host and provider fields are nulled.
        providerBinding.host.unbind(providerBinding);
        providerBinding.host = null;
        providerBinding.provider = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        PlaybackController playbackController = this.controller;
        // When the screen state asks to stay active, the hooks get no onPause but still get
        // onResume later.
        if (!playbackController.screenState.shouldStayActive()) {
            Iterator it = playbackController.lifecycleHooks.iterator();
            while (it.hasNext()) {
                ((LifecycleHook) it.next()).onPause();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        PlaybackController playbackController = this.controller;
        ListenerHub listenerHub = playbackController.hub;
        ScreenListener screenListener = playbackController.screenListener;
        // Only destroy removes these listeners again.
        listenerHub.listeners.add(screenListener);
        ListenerHub listenerHub2 = playbackController.hub;
        ScreenListener screenListener2 = playbackController.orientationListener;
        listenerHub2.listeners.add(screenListener2);
        Iterator it = playbackController.lifecycleHooks.iterator();
        while (it.hasNext()) {
            ((LifecycleHook) it.next()).onResume();
        }
    }
}
