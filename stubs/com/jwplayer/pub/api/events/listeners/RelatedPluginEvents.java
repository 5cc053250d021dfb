// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;

/** Listener types of the related-videos plugin. The stand-in has no such plugin and never calls them. */
public interface RelatedPluginEvents {

    interface OnRelatedOpenListener extends EventListener {
    }

    interface OnRelatedCloseListener extends EventListener {
    }

    interface OnRelatedPlayListener extends EventListener {
    }
}
