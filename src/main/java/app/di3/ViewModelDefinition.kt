/*
 * Koin definition that builds a FontSizeViewModel, with its properties service resolved from the
 * scope.
 */
package app.di3

import fontsize.FontSizeViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

val ViewModelDefinition: Scope.(DefinitionParameters) -> FontSizeViewModel = {
    FontSizeViewModel(propertiesService = get())
}
