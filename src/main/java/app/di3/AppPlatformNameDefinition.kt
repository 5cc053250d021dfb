/*
 * Koin definition returning the constant "ANDROIDAPP"; neither the scope nor the parameters are
 * read.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object AppPlatformNameDefinition : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): String {
        return "ANDROIDAPP"
    }
}
