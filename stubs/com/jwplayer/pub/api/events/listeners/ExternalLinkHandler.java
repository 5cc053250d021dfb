// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events.listeners;

/** Opens links that the player is asked to open outside itself. */
public interface ExternalLinkHandler {
    void openWindow(String uri);
}
