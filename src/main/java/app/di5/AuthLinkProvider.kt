/*
 * Koin definition that answers ContentAccessApi requests with an AddFavoriteUseCase wired to the
 * content library and the session API resolved by its named qualifier.
 */
package app.di5

import app.favorite.usecase.AddFavoriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthLinkProvider : (Scope, ParametersHolder) -> app.network.api.ContentAccessApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.network.api.ContentAccessApi {
        return AddFavoriteUseCase(
            scope.get<app.library3.ContentLibrary>(),
            scope.get<app.session.SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
}
