/*
 * Koin definition that always yields the fixed string "ANDROID" and ignores both arguments.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object AppPlatformDefinition : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): String {
        return "ANDROID"
    }
}
