/*
 * Builds an EmptyVideoPagingSource for Koin from an unqualified ContentListApi and
 * MultiContentStateMapper.
 */
package app.di

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.videoplayer.EmptyVideoPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithTwoDeps : Function2<Scope, ParametersHolder, EmptyVideoPagingSource> {
    /**
     * The ContentListApi fills getEntityDetailsWithProgressionUseCase. If either definition is
     * missing, get throws and no source is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyVideoPagingSource = EmptyVideoPagingSource(
        getEntityDetailsWithProgressionUseCase = scope.get<ContentListApi>(null, null),
        multiContentStateMapper = scope.get<MultiContentStateMapper>(null, null)
    )
}
