// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class EventMessageMetadataEvent extends Event {
    private final androidx.media3.extractor.metadata.emsg.EventMessage eventMessage;

    public EventMessageMetadataEvent(JWPlayer player, androidx.media3.extractor.metadata.emsg.EventMessage eventMessage) {
        super(player);
        this.eventMessage = eventMessage;
    }

    public androidx.media3.extractor.metadata.emsg.EventMessage getEventMessage() {
        return eventMessage;
    }
}
