package app.di5

import com.sydarix.qub.common.media.dto.library.ContentDto
import app.device.info.DeviceInfo
import org.koin.core.scope.Scope
import app.search.ComingSoonSearch
import app.search6.SearchSource
import app.typology.TypologyContentRepository

/**
 * Instantiates ComingSoonSearch; its constructor takes the repository before DeviceInfo, the
 * reverse of the lookup order.
 */
val ContentListDefinition2: Function2<Scope, k10.a_2, SearchSource<List<ContentDto>>> =
    { scope: Scope, p2: k10.a_2 ->
        val deviceInfo = scope.get<DeviceInfo>()
        val contentRepository = scope.get<TypologyContentRepository>()
        ComingSoonSearch(contentRepository, deviceInfo)
    }
