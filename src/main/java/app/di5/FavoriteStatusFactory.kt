package app.di5

import app.library.FavoriteStatusApi
import parameters.a_2
import library3.LibraryStateProvider
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * favoritesApi is resolved under the QUB_RETROFIT qualifier, not by type alone.
 */
internal object FavoriteStatusFactory : Function2<Scope, a_2, FavoriteStatusApi> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = LibraryStateProvider(
        favoritesApi = s.get(named("QUB_RETROFIT")),
    )
}
