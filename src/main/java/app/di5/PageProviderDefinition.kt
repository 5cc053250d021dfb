/*
 * Binds PageRepository to a PageProvider over the qualified PfuApiService. AuthServiceDefinition
 * consumes a PageRepository when it builds its home page use case.
 */
package app.di5

import app.home.browse.PageRepository
import app.pfu.PfuApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.PageProvider

internal object PageProviderDefinition : Function2<Scope, ParametersHolder, PageRepository> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PageRepository {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        return PageProvider(element)
    }
}
