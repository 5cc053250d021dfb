/*
 * Provides a SearchSource of ContentDto lists backed by MainSearch, which combines the typology
 * content repository with device information.
 */
package app.di5

import app.search.MainSearch
import app.search6.SearchSource
import app.typology.TypologyContentRepository
import app.device.info.DeviceInfo
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentListDefinition : Function2<Scope, ParametersHolder, SearchSource<List<ContentDto>>> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SearchSource<List<ContentDto>> {
        val element = scope.get<DeviceInfo>(null, null)
        val element2 = scope.get<TypologyContentRepository>(null, null)
        // The constructor takes the repository first and the device info second, the reverse of
        // the order they are fetched above.
        return MainSearch(element2, element)
    }
}
