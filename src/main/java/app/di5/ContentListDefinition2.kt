/*
 * Koin definition that builds a ComingSoonSearch, exposed as a SearchSource of ContentDto lists,
 * from the scope's typology content repository and device info.
 */
package app.di5

import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import app.device.info.DeviceInfo
import org.koin.core.scope.Scope
import app.search.ComingSoonSearch
import app.search6.SearchSource
import app.typology.TypologyContentRepository

/**
 * Both lookups are by type alone, and the constructor takes the repository before device info,
 * which is the reverse of the fetch order.
 */
val ContentListDefinition2: Function2<Scope, ParametersHolder, SearchSource<List<ContentDto>>> =
    { scope: Scope, p2: ParametersHolder ->
        val deviceInfo = scope.get<DeviceInfo>()
        val contentRepository = scope.get<TypologyContentRepository>()
        ComingSoonSearch(contentRepository, deviceInfo)
    }
