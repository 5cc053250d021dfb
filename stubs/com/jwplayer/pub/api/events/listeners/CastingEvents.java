// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.*;

/** Listener type for cast events. */
public interface CastingEvents {

    interface OnCastListener extends EventListener {
        void onCast(CastEvent event);
    }
}
