/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Synchronous emitter: listeners run on the emitting thread, in registration order. */
public class EventEmitterImpl implements EventEmitter {
    private final Map<String, LinkedHashMap<Integer, EventListener>> listeners = new HashMap<>();
    private int nextToken = 1;

    public EventEmitterImpl() {
    }

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        int token = nextToken++;
        LinkedHashMap<Integer, EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(eventType, forType);
        }
        forType.put(token, listener);
        return token;
    }

    @Override
    public synchronized void off(String eventType, int token) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(eventType);
        if (forType != null) {
            forType.remove(token);
        }
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, null);
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        List<EventListener> targets;
        synchronized (this) {
            LinkedHashMap<Integer, EventListener> forType = listeners.get(eventType);
            if (forType == null || forType.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(forType.values());
        }
        Event event = new Event(eventType, properties);
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }
}
