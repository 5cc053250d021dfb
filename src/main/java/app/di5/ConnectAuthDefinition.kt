/*
 * Binds ContentStore to a RecentContentStore built from the scope's ListStore and the SessionApi
 * registered under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di5

import store.ContentStore
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session.SessionApi
import app.content2.RecentContentStore
import app.store.ListStore

internal object ConnectAuthDefinition : Function2<Scope, ParametersHolder, ContentStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentStore {
        // The SessionApi lookup is qualified, so an unqualified SessionApi binding would not
        // satisfy it.
        return RecentContentStore(
            appStateService = scope.get(ListStore::class, null, null),
            authenticationService = scope.get(
                SessionApi::class,
                named("QUB_CONNECT_AUTH_SERVICE"),
                null
            )
        )
    }
}
