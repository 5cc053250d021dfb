package app.di5

import app.logging.Logger
import app.network2.MoshiBuilder
import app.prefs.PreferenceStore
import app.content2.MoshiListStorage
import app.store.ListStore

internal object ListStoreDefinition : Function2<n10.a_2, k10.a_2, ListStore> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ListStore {
        // Takes the QUB_SEARCH_MOSHI builder, the same string SearchApiDefinition passes when it
        // builds RetrofitProvider.
        return MoshiListStorage(
            moshiBuilder = scope.c(
                MoshiBuilder::class,
                l10.b_2.b("QUB_SEARCH_MOSHI"),
                null
            ),
            preferenceStore = scope.c(PreferenceStore::class, null, null),
            logger = scope.c(Logger::class, null, null)
        )
    }
}
