/*
 * Binds ListStore to a MoshiListStorage built from the QUB_SEARCH_MOSHI Moshi builder, the scope's
 * PreferenceStore and its Logger.
 */
package app.di5

import app.logging.Logger
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network2.MoshiBuilder
import app.prefs.PreferenceStore
import app.content2.MoshiListStorage
import app.store.ListStore

internal object ListStoreDefinition : Function2<Scope, ParametersHolder, ListStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListStore {
        // SearchApiDefinition asks for the same Moshi qualifier, so both resolve one Moshi builder
        // definition. PreferenceStore and Logger are unqualified lookups.
        return MoshiListStorage(
            moshiBuilder = scope.get(
                MoshiBuilder::class,
                named("QUB_SEARCH_MOSHI"),
                null
            ),
            propertiesService = scope.get(PreferenceStore::class, null, null),
            loggerService = scope.get(Logger::class, null, null)
        )
    }
}
