/*
 * Koin definition that builds a MosaicContentSource from four scope dependencies, ignoring the
 * parameters holder. ContentTypeMapper is an import alias for mapper.ItemStateResolver, so that
 * lookup resolves ItemStateResolver.
 */
package app.di

import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder
import mapper.ItemStateResolver as ContentTypeMapper
import app.content.mapper.MultiContentStateMapper
import org.koin.core.scope.Scope
import app.home.browse.HomeBrowseRepository
import pagecontent.MosaicContentSource

internal object RepositoryFactoryDef : (Scope, ParametersHolder) -> MosaicContentSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MosaicContentSource {
        // Dependencies are resolved in this order, then passed in constructor order
        val contentListApi = scope.get<ContentListApi>()
        val homeBrowseRepository = scope.get<HomeBrowseRepository>()
        val multiContentStateMapper = scope.get<MultiContentStateMapper>()
        val contentTypeMapper = scope.get<ContentTypeMapper>()
        // contentTypeMapper is resolved last yet passed third, before multiContentStateMapper,
        // following the constructor's parameter order.
        return MosaicContentSource(
            contentListApi,
            homeBrowseRepository,
            contentTypeMapper,
            multiContentStateMapper
        )
    }
}
