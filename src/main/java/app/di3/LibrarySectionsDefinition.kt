/*
 * Supplies LibrarySectionsData as a ContextLibrarySectionsData built from the Koin Android
 * context; it throws if no context was registered with Koin.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import library4.ContextLibrarySectionsData
import library4.LibrarySectionsData

internal object LibrarySectionsDefinition : Function2<Scope, DefinitionParameters, LibrarySectionsData> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): LibrarySectionsData {
        return ContextLibrarySectionsData(
            context = scope.androidContext()
        )

    }

}
