/*
 * Koin definition creating a ReferenceResolver from one dependency looked up by type; the result
 * is typed as that class itself, not as an interface.
 */
package app.di5

import app.content2.ReferenceResolver
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceSingletonDefinition : Function2<Scope, DefinitionParameters, ReferenceResolver> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ReferenceResolver(scope.get())
}
