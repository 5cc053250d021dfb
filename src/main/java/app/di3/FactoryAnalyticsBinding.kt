/*
 * Builds a CustomPageStateFactoryImpl whose stepDataFactory is resolved from the calling Koin
 * scope; the definition parameters are ignored, so the result depends only on that scope.
 */
package app.di3

import ui.state.builder.CustomPageStateFactory
import ui.state.builder.CustomPageStateFactoryImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryAnalyticsBinding : Function2<Scope, DefinitionParameters, CustomPageStateFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomPageStateFactory = CustomPageStateFactoryImpl(
        stepDataFactory = scope.get(),
    )
}
