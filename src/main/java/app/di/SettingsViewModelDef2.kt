package app.di

import org.koin.core.scope.Scope
import ui.instantstory.InstantStoriesTutorialHelper

internal object SettingsViewModelDef2 : Function2<Scope, k10.a_2, InstantStoriesTutorialHelper> {

    override fun invoke(p1: Scope, p2: k10.a_2): InstantStoriesTutorialHelper {
        // Built from the exclusive-content service and the preference store, both resolved by type
        // without a qualifier.
        return (InstantStoriesTutorialHelper(p_ExclusiveContentService = p1.get(parameters = null, qualifier = null), p_PreferenceStore = p1.get(parameters = null, qualifier = null)))
    }
}
