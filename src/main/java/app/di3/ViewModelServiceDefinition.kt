/*
 * Builds a RadioFamilyBrowser from a browse state service and a config service, both resolved from
 * the scope by the parameter types declared on its constructor.
 */
package app.di3

import browse.family.RadioFamilyBrowser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ViewModelServiceDefinition :
    Function2<Scope, DefinitionParameters, RadioFamilyBrowser> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): RadioFamilyBrowser {
        return RadioFamilyBrowser(
            browseStateService = scope.get(),

            configService = scope.get()
        )
    }

}
