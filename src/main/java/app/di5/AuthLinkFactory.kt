/*
 * Koin definition that answers ContentSelectionApi requests with a GetStateFavoriteUseCase built
 * from the content library and the session API.
 */
package app.di5

import app.favorite.usecase.GetStateFavoriteUseCase
import app.network.api.ContentSelectionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthLinkFactory : (Scope, ParametersHolder) -> ContentSelectionApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): ContentSelectionApi {
        // The session API is looked up by its named qualifier, so resolution fails unless one is
        // registered under that name.
        return GetStateFavoriteUseCase(
            scope.get<app.library3.ContentLibrary>(),
            scope.get<app.session.SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
}
