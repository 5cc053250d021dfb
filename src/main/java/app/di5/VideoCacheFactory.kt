package app.di5

import app.network.api.VideoCache
import app.playlist.VideoPlaylistService
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * Returns a new VideoPlaylistService on every call, typed as VideoCache.
 */
internal object VideoCacheFactory : Function2<Scope, a_2, VideoCache> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = VideoPlaylistService(video = s.get())
}
