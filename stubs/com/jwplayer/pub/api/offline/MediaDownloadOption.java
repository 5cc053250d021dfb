// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.offline;

/** One track that can be chosen for an offline download. */
public interface MediaDownloadOption {
    String getLabel();

    String getBitrate();

    MediaDownloadType getType();
}
