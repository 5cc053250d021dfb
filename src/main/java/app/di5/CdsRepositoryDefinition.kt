/*
 * Provides ContentDetailsApi as a CdsEntityDetailProvider that wraps a ContentEntityApi and a
 * Logger.
 */
package app.di5

import app.content.provider.CdsEntityDetailProvider
import app.library.ContentDetailsApi
import app.logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import remote.api.ContentEntityApi

internal object CdsRepositoryDefinition : Function2<Scope, ParametersHolder, ContentDetailsApi> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ContentDetailsApi {
        // ContentEntityApi is resolved under its own qualifier, not the one the PfuApiService
        // lookups in this package share, so the two are separate bindings.
        val element = scope.get<ContentEntityApi>(named("QUB_CDS_RETROFIT"), null)
        val element2 = scope.get<Logger>(null, null)
        return CdsEntityDetailProvider(element, element2)
    }
}
