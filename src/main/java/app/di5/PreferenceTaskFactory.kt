package app.di5

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import tasks.PreferenceTask
import tasks.Task2

/**
 * PreferenceTask is returned as Task2, with its single dependency resolved by type.
 */
internal object PreferenceTaskFactory : Function2<Scope, DefinitionParameters, Task2> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = PreferenceTask(scope.get())
}
