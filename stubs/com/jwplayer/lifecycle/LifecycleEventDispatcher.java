// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows a host Lifecycle and tells the components registered for an event (PauseListener,
 * ResumeListener, DestroyListener) when it happens.
 */
public class LifecycleEventDispatcher implements DefaultLifecycleObserver {
    private final Map<LifecycleEvent, CopyOnWriteArraySet<Object>> observers = new EnumMap<>(LifecycleEvent.class);

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void addObserver(LifecycleEvent event, Object listener) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            observers.put(event, set);
        }
        set.add(listener);
    }

    public void removeObserver(LifecycleEvent event, Object listener) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        if (set != null) {
            set.remove(listener);
        }
    }

    private Iterable<Object> of(LifecycleEvent event) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        return set != null ? set : new CopyOnWriteArraySet<>();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        for (Object listener : of(LifecycleEvent.ON_RESUME)) {
            if (listener instanceof ResumeListener) {
                ((ResumeListener) listener).onResume();
            }
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        for (Object listener : of(LifecycleEvent.ON_PAUSE)) {
            if (listener instanceof PauseListener) {
                ((PauseListener) listener).onPause();
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        for (Object listener : of(LifecycleEvent.ON_DESTROY)) {
            if (listener instanceof DestroyListener) {
                ((DestroyListener) listener).onDestroy();
            }
        }
        owner.getLifecycle().removeObserver(this);
    }
}
