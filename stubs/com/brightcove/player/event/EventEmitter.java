/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.event;

import java.util.Map;

/** Publishes events by type to the listeners registered for that type. */
public interface EventEmitter {
    /** Registers a listener and returns a token for {@link #off(String, int)}. */
    int on(String eventType, EventListener listener);

    void off(String eventType, int token);

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);
}
