package app.di5

import content4.ContentLazyLoader
import app.content.ContentLazyLoaderImpl
import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns ContentLazyLoaderImpl as ContentLazyLoader over the unqualified ContentListApi in this
 * scope.
 */
object ProfileServiceDefinition : Function2<Scope, DefinitionParameters, ContentLazyLoader> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): ContentLazyLoader = ContentLazyLoaderImpl(
        contentListApi = _scope.get<ContentListApi>()
    )
}
