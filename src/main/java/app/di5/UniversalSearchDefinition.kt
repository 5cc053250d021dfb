/*
 * Binds SearchResponseMarker<UniversalSearchResponse> to a new UniversalSearchResult, which takes
 * no dependencies. As with ListDefinition, Koin sees only the SearchResponseMarker class.
 */
package app.di5

import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search6.SearchResponseMarker
import app.search.UniversalSearchResult

internal object UniversalSearchDefinition : Function2<Scope, ParametersHolder, SearchResponseMarker<UniversalSearchResponse>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResponseMarker<UniversalSearchResponse> {
        return UniversalSearchResult()
    }
}
