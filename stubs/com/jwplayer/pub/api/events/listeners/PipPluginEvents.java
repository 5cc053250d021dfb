// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;

/** Listener types of the picture-in-picture plugin. The stand-in has no such plugin and never calls them. */
public interface PipPluginEvents {

    interface OnPipOpenListener extends EventListener {
    }

    interface OnPipCloseListener extends EventListener {
    }
}
