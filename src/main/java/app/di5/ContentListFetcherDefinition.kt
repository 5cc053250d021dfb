/*
 * Provides a SearchSource over ContentDto lists backed by CustomPageSearch, which gets DeviceInfo
 * and TypologyContentRepository resolved by type from the scope.
 */
package app.di5

import app.device.info.DeviceInfo
import app.search.CustomPageSearch
import app.search6.SearchSource
import app.typology.TypologyContentRepository
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ContentListFetcherDefinition :
    Function2<Scope, DefinitionParameters, SearchSource<List<ContentDto>>> {
    /**
     * Both lookups are unqualified, so each type must be bound without a qualifier or Koin throws
     * when this runs. FavoriteListFetcherDefinition and HistoryListFetcherDefinition return the
     * same type.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): SearchSource<List<ContentDto>> = CustomPageSearch(
        appHelper = _scope.get<DeviceInfo>(),
        qubSearchProvider = _scope.get<TypologyContentRepository>()
    )
}
