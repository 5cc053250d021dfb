/*
 * Provides FavoriteStatusApi as a LibraryStateProvider whose only dependency is the binding named
 * QUB_RETROFIT, not an unqualified binding of that type.
 */
package app.di5

import app.library.FavoriteStatusApi
import org.koin.core.parameter.ParametersHolder
import library3.LibraryStateProvider
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FavoriteStatusFactory : Function2<Scope, ParametersHolder, FavoriteStatusApi> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = LibraryStateProvider(
        qubService = s.get(named("QUB_RETROFIT")),
    )
}
