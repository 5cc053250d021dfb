/*
 * Callback that receives a list of cue markers.
 */
package app.playerbridge;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

public interface CueMarkerListener {
    void onCueMarkers(List<CueMarker> cues);
}
