// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.offline;

import java.util.List;

/** Told about an offline download: the options to choose from, progress, completion and failure. */
public interface MediaDownloadResultListener {
    void onDownloadOptionsAvailable(List<MediaDownloadOption> videoOptions, List<MediaDownloadOption> audioOptions,
                                    List<MediaDownloadOption> captionOptions);

    void onDownloadUpdate(String mediaId, float percentage);

    void onDownloadComplete(String mediaId);

    void onMediaDownloadFailed(Exception exception);
}
