package app.di5

import app.player2.PlayerSession
import app.prefs.PreferenceStore
import app.content2.PlayerStateStore
import app.store.ListStore

internal object PlayerSessionDefinition : Function2<n10.a_2, k10.a_2, PlayerSession> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): PlayerSession {
        // PreferenceStore fills store and ListStore fills playerProfileStore, and both are
        // requested without a string.
        return PlayerStateStore(
            store = scope.c(PreferenceStore::class, null, null),
            playerProfileStore = scope.c(ListStore::class, null, null)
        )
    }
}
