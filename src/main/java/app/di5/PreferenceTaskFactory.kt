/*
 * Koin definition that creates a GetAnonymousIdUseCase as Task2 from a single dependency resolved
 * from the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import tasks.GetAnonymousIdUseCase
import tasks.Task2

internal object PreferenceTaskFactory : Function2<Scope, DefinitionParameters, Task2> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = GetAnonymousIdUseCase(scope.get())
}
