/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.edge;

import android.util.Log;

import com.brightcove.player.model.Video;

import java.util.List;

/** Receives the video a catalog request found, or the errors it met. */
public abstract class VideoListener {
    public abstract void onVideo(Video video);

    /** Logs the errors; override to handle them. */
    public void onError(List<CatalogError> errors) {
        Log.e("VideoListener", "Catalog errors: " + errors);
    }
}
