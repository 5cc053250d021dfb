package app.di5

import app.user.AccountProfilesFetcher
import app.user.AccountProfilesLoader
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * Exposes AccountProfilesLoader as AccountProfilesFetcher; both dependencies resolve by type.
 */
internal object AccountProfilesFactory : Function2<Scope, a_2, AccountProfilesFetcher> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = AccountProfilesLoader(
        userListApi = s.get(),
        preferenceStore = s.get(),
    )
}
