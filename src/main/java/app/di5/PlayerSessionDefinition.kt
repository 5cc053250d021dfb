/*
 * Binds PlayerSession to a PlayerStateStore built from the scope's PreferenceStore and ListStore.
 * RecentContentStore in ConnectAuthDefinition draws on that same unqualified ListStore binding.
 */
package app.di5

import app.player2.PlayerSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.PreferenceStore
import app.content2.PlayerStateStore
import app.store.ListStore

internal object PlayerSessionDefinition : Function2<Scope, ParametersHolder, PlayerSession> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerSession {
        return PlayerStateStore(
            propertiesService = scope.get(PreferenceStore::class, null, null),
            appStateService = scope.get(ListStore::class, null, null)
        )
    }
}
