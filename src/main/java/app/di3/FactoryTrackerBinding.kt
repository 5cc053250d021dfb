/*
 * Builds the StoryStateFactory as a StoryStateFactoryImpl from the Android context and five
 * services resolved from the scope. Unlike ContentItemMapper, it takes no authentication service,
 * so no named qualifier is needed.
 */
package app.di3

import ui.state.builder.StoryStateFactory
import ui.state.builder.StoryStateFactoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryTrackerBinding : Function2<Scope, DefinitionParameters, StoryStateFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoryStateFactory = StoryStateFactoryImpl(
        context         = scope.androidContext(),
        configService   = scope.get(),
        contentStyleService = scope.get(),
        permissionService = scope.get(),
        featureFlagService = scope.get(),
        stepDataFactory = scope.get(),
    )
}
