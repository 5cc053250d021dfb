package app.di5

import app.contentlist.ContentListService
import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Here libraryRepository is required, unlike factories that use getOrNull().
 */
internal object ContentListFactory : Function2<Scope, ParametersHolder, ContentListApi> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = ContentListService(libraryRepository = s.get())
}
