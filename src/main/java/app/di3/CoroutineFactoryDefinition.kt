/*
 * Supplies ConnectivityContentSource as a FetchConnectedLibraryUseCase, whose single constructor
 * argument is resolved from the scope by its declared type.
 */
package app.di3

import app.library.content.ConnectivityContentSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import library5.FetchConnectedLibraryUseCase

internal object CoroutineFactoryDefinition :
    Function2<Scope, DefinitionParameters, ConnectivityContentSource> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): ConnectivityContentSource {
        return FetchConnectedLibraryUseCase(scope.get())
    }

}
