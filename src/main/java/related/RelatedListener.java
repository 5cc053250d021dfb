/*
 * Callback for a loaded related feed: its JSON data and its playlist items.
 */
package related;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONObject;

public interface RelatedListener {
    void onFeedData(JSONObject jsonObject);

    void onRelatedPlaylist(List<PlaylistItem> list);
}
