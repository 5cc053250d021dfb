package app.di5

import app.contentlist.ContentListService
import app.network.api.ContentListApi
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * Here libraryRepository is required, unlike factories that use getOrNull().
 */
internal object ContentListFactory : Function2<Scope, a_2, ContentListApi> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = ContentListService(libraryRepository = s.get())
}
