/*
 * Koin definition supplying a TimberLogger as the Logger through its no-argument constructor,
 * ignoring both scope and parameters.
 */
package app.di5

import app.content2.TimberLogger
import app.logging.Logger
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptySingletonDefinition : Function2<Scope, DefinitionParameters, Logger> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = TimberLogger()
}
