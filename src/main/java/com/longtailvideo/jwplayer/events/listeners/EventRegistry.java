package com.longtailvideo.jwplayer.events.listeners;

import com.jwplayer.pub.api.events.EventListener;

import events.EventType;

/**
 * This interface defines the contract for an object which holds event
 * listeners
 *
 * @param <T> The enum type used to key the listeners.  This could be
 *            define a list of event names (e.g., "play"), or more abstract event
 *            types
 */
public interface EventRegistry<T extends Enum<T> & EventType> {

    /**
     * Add a new listener
     *
     * @param type The key used to look up the listener,
     *                  usually represents an event or class of events
     * @param listener The actual event listener of type EventListener, to be called back.
     */
    boolean addListener(T type, EventListener listener);

    /**
     * Remove a listener
     *
     * @param type The key used to look up the listener,
     *                  usually represents an event or class of events
     * @param listener The actual event listener of type EventListener.
     */
    boolean removeListener(T type, EventListener listener);
}
