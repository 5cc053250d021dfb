/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.event;

/** Receives the events it was registered for. */
public interface EventListener {
    void processEvent(Event event);
}
