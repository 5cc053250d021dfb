/*
 * Koin definition that serves ContentWatchlistApi with an IsFavoriteUseCase reading from the
 * resolved ContentLibrary, which CompositeProvider builds as a LibraryDataCache.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenFactory : (Scope, ParametersHolder) -> app.network.api.ContentWatchlistApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.network.api.ContentWatchlistApi {
        return app.favorite.usecase.IsFavoriteUseCase(
            scope.get<app.library3.ContentLibrary>(),
        )
    }
}
