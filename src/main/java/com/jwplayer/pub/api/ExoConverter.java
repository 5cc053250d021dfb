/*
 * Exposes one public static call that hands a PlaylistItem to MediaItemFactory to get a Media3
 * MediaItem.
 */
package com.jwplayer.pub.api;

import androidx.media3.common.MediaItem;

import app.media.MediaItemFactory;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public class ExoConverter {
    public static MediaItem toMediaItem(PlaylistItem playlistItem) {
        return MediaItemFactory.toMediaItem(playlistItem);
    }
}
