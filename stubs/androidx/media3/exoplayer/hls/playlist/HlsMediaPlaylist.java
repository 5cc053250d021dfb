/* Stand-in for media3 exoplayer-hls 1.4.x (not served at 1.4), written for this build: only the
 * classes and members the app calls. */
package androidx.media3.exoplayer.hls.playlist;

/** An HLS media playlist; only whether it is closed (has #EXT-X-ENDLIST) is kept. */
public final class HlsMediaPlaylist {
    public final boolean hasEndTag;

    /**
     * media3's constructor takes the whole parsed playlist; this one takes only the end-tag flag.
     */
    public HlsMediaPlaylist(boolean hasEndTag) {
        this.hasEndTag = hasEndTag;
    }
}
