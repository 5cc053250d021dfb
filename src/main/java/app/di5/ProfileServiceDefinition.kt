/*
 * Provides ContentLazyLoader as a LazyLoadContentUseCase whose
 * getEntityDetailsWithProgressionUseCase parameter receives the ContentListApi resolved by type
 * from the scope.
 */
package app.di5

import content4.ContentLazyLoader
import app.content4.LazyLoadContentUseCase
import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ProfileServiceDefinition : Function2<Scope, DefinitionParameters, ContentLazyLoader> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): ContentLazyLoader = LazyLoadContentUseCase(
        getEntityDetailsWithProgressionUseCase = _scope.get<ContentListApi>()
    )
}
