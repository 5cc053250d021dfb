/*
 * Builds an InstantStoryViewModel from the entity details use case, config service and exclusive
 * content dialog service, each resolved by type; a missing definition makes the lookup throw when
 * this runs.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ui.instantstory.InstantStoryViewModel

internal object UserViewModelDef : Function2<Scope, ParametersHolder, InstantStoryViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): InstantStoryViewModel {
        return (InstantStoryViewModel(getEntityDetailsUseCase = p1.get(parameters = null, qualifier = null), configService = p1.get(parameters = null, qualifier = null), exclusiveContentDialogService = p1.get(parameters = null, qualifier = null)))
    }
}
