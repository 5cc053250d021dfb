/*
 * Supplies the AppUpdateApi binding with an AppVersionSuggestionStore whose only input is the
 * PreferenceStore resolved from the scope.
 */
package app.di5

import app.network.api.AppUpdateApi
import app.prefs.PreferenceStore
import app.versionstatus.AppVersionSuggestionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppVersionSuggestionStoreDefinition : Function2<Scope, ParametersHolder, AppUpdateApi> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AppUpdateApi {
        val element = scope.get<PreferenceStore>(null, null)
        return AppVersionSuggestionStore(element)
    }
}
