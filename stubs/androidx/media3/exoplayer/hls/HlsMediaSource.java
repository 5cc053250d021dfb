/* Stand-in for media3 exoplayer-hls 1.4.x (not served at 1.4), written for this build: only the
 * classes and members the app calls. */
package androidx.media3.exoplayer.hls;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * HLS media sources. There is no HLS playlist parser here: the factory hands the item on to a
 * {@link ProgressiveMediaSource}, so a stream plays when its URL serves a single media file.
 */
public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    /** Makes the media sources; settings go to the progressive factory it hands on to. */
    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory delegate;

        public Factory(DataSource.Factory dataSourceFactory) {
            delegate = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        /** Chunkless preparation is an HLS playlist option; nothing to do without a playlist. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            return this;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            delegate.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            delegate.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            // Never an HLS source, unlike media3: the item goes to a progressive source, so a
            // playlist URL is read as a single media file.
            return delegate.createMediaSource(mediaItem);
        }
    }
}
