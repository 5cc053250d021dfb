// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.internal.events.listeners;

import com.jwplayer.pub.api.events.EventListener;

/** Internal listener types. The stand-in calls none of them. */
public interface InternalEvents {

    interface OnSetupListener extends EventListener {
    }
}
