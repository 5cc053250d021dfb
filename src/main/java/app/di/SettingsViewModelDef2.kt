/*
 * Builds an InstantStoriesTutorialHelper from the exclusive content dialog service and the
 * properties service, both taken from the Koin scope by type without qualifiers.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ui.instantstory.InstantStoriesTutorialHelper

internal object SettingsViewModelDef2 : Function2<Scope, ParametersHolder, InstantStoriesTutorialHelper> {

    override fun invoke(p1: Scope, p2: ParametersHolder): InstantStoriesTutorialHelper {
        return (InstantStoriesTutorialHelper(exclusiveContentDialogService = p1.get(parameters = null, qualifier = null), propertiesService = p1.get(parameters = null, qualifier = null)))
    }
}
