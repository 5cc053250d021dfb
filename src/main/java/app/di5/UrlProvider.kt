/*
 * Koin definition that provides VideoApi as a GetVideoPlaylistUseCase combining the
 * PermissionGroupChecker, the type TokenProvider builds, with the content list API.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UrlProvider : (Scope, ParametersHolder) -> app.network.api.VideoApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.network.api.VideoApi {
        return app.playlist.GetVideoPlaylistUseCase(
            scope.get<app.permission2.PermissionGroupChecker>(),
            scope.get<app.network.api.ContentListApi>(),
        )
    }
}
