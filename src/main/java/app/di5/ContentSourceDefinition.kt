/*
 * Provides a SearchSource of ContentDto lists backed by RadioSearch, which needs only the typology
 * content repository. ContentListDefinition yields the same SearchSource type through MainSearch,
 * so a lookup by type alone cannot tell the two apart.
 */
package app.di5

import app.search.RadioSearch
import app.search6.SearchSource
import app.typology.TypologyContentRepository
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentSourceDefinition : Function2<Scope, ParametersHolder, SearchSource<List<ContentDto>>> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SearchSource<List<ContentDto>> {
        val element = scope.get<TypologyContentRepository>(null, null)
        return RadioSearch(element)
    }
}
