/*
 * Provides VideoCache as a VideoPlaylistService built around the video playlist use case resolved
 * from the Koin scope.
 */
package app.di5

import app.network.api.VideoCache
import app.playlist.VideoPlaylistService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoCacheFactory : Function2<Scope, ParametersHolder, VideoCache> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = VideoPlaylistService(getVideoPlaylistUseCase = s.get())
}
