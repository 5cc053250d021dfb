// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.lifecycle;

/** Host lifecycle events that player components can observe. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
