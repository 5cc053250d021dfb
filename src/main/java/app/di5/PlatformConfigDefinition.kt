/*
 * Provides VersionApi as a GetVersionStatusUseCase fed with the preference store, the version
 * status service and the platform name.
 */
package app.di5

import app.network.api.VersionApi
import app.prefs.PreferenceStore
import app.version.VersionStatusService
import app.versionstatus.GetVersionStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PlatformConfigDefinition : Function2<Scope, ParametersHolder, VersionApi> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): VersionApi {
        val element = scope.get<PreferenceStore>(null, null)
        val element2 = scope.get<VersionStatusService>(null, null)
        // The platform name is a plain String binding, so the qualifier is its only key, and an
        // unqualified String lookup would not find it.
        val element3 = scope.get<String>(named("PLATFORM_NAME"), null)
        return GetVersionStatusUseCase(element, element2, element3)
    }
}
