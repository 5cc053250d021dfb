// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

/** Marker for every player event listener. */
public interface EventListener {
}
