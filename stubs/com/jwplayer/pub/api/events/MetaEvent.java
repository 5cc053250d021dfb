// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class MetaEvent extends Event {
    private final androidx.media3.common.Metadata metadata;

    public MetaEvent(JWPlayer player, androidx.media3.common.Metadata metadata) {
        super(player);
        this.metadata = metadata;
    }

    public androidx.media3.common.Metadata getMetadata() {
        return metadata;
    }
}
