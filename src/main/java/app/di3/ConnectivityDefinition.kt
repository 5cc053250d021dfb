/*
 * Builds the ConfigProvider as a ConfigService, with seven collaborators resolved from the scope
 * by type and the app name enum and version string fixed in code.
 */
package app.di3

import app.config.ConfigProvider
import app.config2.ConfigService
import com.sydarix.qub.common.configuration.ConfigAppName
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ConnectivityDefinition :
    Function2<Scope, DefinitionParameters, ConfigProvider> {
    /**
     * Every scope.get here needs a definition of the matching parameter type, or creating the
     * provider throws.
     */
    override fun invoke(scope: Scope, p2: DefinitionParameters): ConfigProvider {
        return ConfigService(
            configApiService = scope.get(),
            propertiesService = scope.get(),
            environmentResolver = scope.get(),
            appName = ConfigAppName.UNIVERSEL,
            appVersion = "3.33.2",
            connectionUtils = scope.get(),
            connectivityManager = scope.get(),
            loggerService = scope.get(),
            crashlyticsWrapper = scope.get(),
        )
    }


}
