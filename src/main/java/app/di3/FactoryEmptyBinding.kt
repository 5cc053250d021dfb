/*
 * Creates a new ReferenceStateFactoryImpl with no dependencies; neither the scope nor the
 * definition parameters are read, so nothing in the container affects the result.
 */
package app.di3

import ui.state.builder.ReferenceStateFactory
import ui.state.builder.ReferenceStateFactoryImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryEmptyBinding : Function2<Scope, DefinitionParameters, ReferenceStateFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferenceStateFactory = ReferenceStateFactoryImpl()
}
