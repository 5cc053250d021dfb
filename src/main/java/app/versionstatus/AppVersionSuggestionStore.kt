/*
 * Stores the given suggested version under the suggestResponse preference key, which
 * GetVersionStatusUseCase compares against later suggestions.
 */
package app.versionstatus

import app.network.api.AppUpdateApi
import app.prefs.PreferenceStore

class AppVersionSuggestionStore(private val propertiesService: PreferenceStore) : AppUpdateApi {

    override suspend fun checkAppVersion(suggestedAppVersion: String) {
        propertiesService.putString("suggestResponse", suggestedAppVersion)
    }
}
