/*
 * Supplies StepDataFactory as a new MediaNavigator with no constructor arguments; the scope and
 * parameters are ignored.
 */
package app.di3

import app.navigation.MediaNavigator
import app.navigation.StepDataFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object StepDataFactoryDefinition : Function2<Scope, DefinitionParameters, StepDataFactory> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): StepDataFactory {
        return MediaNavigator()
    }
}
