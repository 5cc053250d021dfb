/*
 * Supplies ThemeProvider as a DefaultQubThemeProvider created without dependencies; nothing is
 * read from the scope or parameters.
 */
package app.di3

import app.typography.DefaultQubThemeProvider
import app.typography.ThemeProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ThemeProviderDefinition : Function2<Scope, DefinitionParameters, ThemeProvider> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): ThemeProvider {
        return DefaultQubThemeProvider()
    }

}
