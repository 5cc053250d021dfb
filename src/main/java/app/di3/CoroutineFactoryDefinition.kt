package app.di3

import app.library.content.ConnectivityContentSource
import app.auth.session.Scope
import parameters.DefinitionParameters
import library5.FetchConnectedLibraryUseCase

internal object CoroutineFactoryDefinition :
    Function2<Scope, DefinitionParameters, ConnectivityContentSource> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): ConnectivityContentSource {
        // The single dependency is resolved by the type the constructor parameter declares.
        return FetchConnectedLibraryUseCase(scope.get())
    }

}
