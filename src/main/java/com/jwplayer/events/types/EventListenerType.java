/*
 * Lists internal event kinds, pairing each event name with the listener interface that receives
 * it. The two getters expose these pairs through EventType2.
 */
package com.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;

import eventtypes.EventType2;

public enum EventListenerType implements EventType2 {

  SEEK_RANGE("seekRange", InternalEventListeners.OnSeekRangeListener.class),
  PLAYLIST_ITEM_TRANSITION("playlistItemTransition", InternalEventListeners.OnPlaylistItemTransitionListener.class);

  /**
   * Set once by the constructor, so each constant keeps its own name and listener class.
   */
  private String name;
  private Class<? extends EventListener> listenerClass;

  EventListenerType(String name, Class<? extends EventListener> listenerClass) {
    this.name = name;
    this.listenerClass = listenerClass;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final Class<? extends EventListener> getListenerClass() {
    return listenerClass;
  }
}
