/* Stand-in for media3 exoplayer-hls 1.4.x (not served at 1.4), written for this build: only the
 * classes and members the app calls. */
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** The manifest of an HLS timeline: its current media playlist. */
public final class HlsManifest {
    /**
     * The only field here; media3's HlsManifest also holds the multivariant playlist.
     */
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
