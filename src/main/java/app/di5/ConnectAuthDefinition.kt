package app.di5

import store.ContentStore
import app.session.SessionApi
import app.content2.RecentContentStore
import app.store.ListStore

internal object ConnectAuthDefinition : Function2<n10.a_2, k10.a_2, ContentStore> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ContentStore {
        // SessionApi comes from the QUB_CONNECT_AUTH_SERVICE string, and ListStore is the type
        // ListStoreDefinition returns.
        return RecentContentStore(
            listStorage = scope.c(ListStore::class, null, null),
            sessionApi = scope.c(
                SessionApi::class,
                l10.b_2.b("QUB_CONNECT_AUTH_SERVICE"),
                null
            )
        )
    }
}
