/*
 * Creates a VideoStreamPagingSource for Koin from the same two unqualified dependencies the
 * EmptyVideoPagingSource factory uses: a ContentListApi and a MultiContentStateMapper.
 */
package app.di

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.summary.color.VideoStreamPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithTwoDepsB : Function2<Scope, ParametersHolder, VideoStreamPagingSource> {
    /**
     * Each invocation constructs a new source, with the ContentListApi passed as
     * getEntityDetailsWithProgressionUseCase.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoStreamPagingSource = VideoStreamPagingSource(
        getEntityDetailsWithProgressionUseCase = scope.get<ContentListApi>(null, null),
        multiContentStateMapper = scope.get<MultiContentStateMapper>(null, null)
    )
}
