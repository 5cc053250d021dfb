/*
 * Builds the analytics config. The application name is a fixed enum value, while the publisher id
 * is read from the ConfigProvider's channels settings when this runs.
 */
package app.di3

import analytics.comscore.ComscoreConfig
import app.config.ConfigProvider
import com.sydarix.qub.common.analytics.VamAppName
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object SingleAppInfoBinding : Function2<Scope, DefinitionParameters, ComscoreConfig> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComscoreConfig = ComscoreConfig(
        applicationName = VamAppName.UNIVERSEL.value,
        publisherId = scope.get<ConfigProvider>().channels.comscorePublisherId,
    )
}
