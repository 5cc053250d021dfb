// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.lifecycle;

/** Told when the host is destroyed. */
public interface DestroyListener {
    void onDestroy();
}
