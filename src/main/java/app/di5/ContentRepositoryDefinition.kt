/*
 * Koin definition that builds a TypologySearch, exposed as a TypologySearchSource, from the
 * typology content repository and device info.
 */
package app.di5

import app.device.info.DeviceInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.TypologySearch
import app.search6.TypologySearchSource
import app.typology.TypologyContentRepository

/**
 * Both dependencies resolve by type alone, with no qualifier, so one unnamed binding of each must
 * exist.
 */
val ContentRepositoryDefinition: Function2<Scope, ParametersHolder, TypologySearchSource> =
    { scope: Scope, p2: ParametersHolder ->
        val contentRepository = scope.get<TypologyContentRepository>()
        val deviceInfo = scope.get<DeviceInfo>()
        TypologySearch(contentRepository, deviceInfo)
    }
