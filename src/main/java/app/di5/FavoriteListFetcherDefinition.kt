/*
 * Provides a SearchSource over ContentDto lists backed by PageAndVideoSearch, fed with the
 * DeviceInfo and TypologyContentRepository resolved by type from the scope.
 */
package app.di5

import app.device.info.DeviceInfo
import app.search.PageAndVideoSearch
import app.search6.SearchSource
import app.typology.TypologyContentRepository
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FavoriteListFetcherDefinition :
    Function2<Scope, DefinitionParameters, SearchSource<List<ContentDto>>> {
    /**
     * Inputs and return type are identical to ContentListFetcherDefinition's, so the concrete
     * search class is the only difference between the two.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): SearchSource<List<ContentDto>> = PageAndVideoSearch(
        appHelper = _scope.get<DeviceInfo>(),
        qubSearchProvider = _scope.get<TypologyContentRepository>()
    )
}
