/*
 * Builds an AccountProfilesLoader, exposed as AccountProfilesFetcher, from two dependencies the
 * Koin scope resolves by parameter type.
 */
package app.di5

import app.user.AccountProfilesFetcher
import app.user.AccountProfilesLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the shape of a Koin definition, Scope.(ParametersHolder) -> T, so the object can be passed
 * where a definition lambda is expected.
 */
internal object AccountProfilesFactory : Function2<Scope, ParametersHolder, AccountProfilesFetcher> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = AccountProfilesLoader(
        profileDetailProvider = s.get(),
        propertiesService = s.get(),
    )
}
