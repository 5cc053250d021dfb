package app.di3

import app.typography.DefaultQubThemeProvider
import app.typography.ThemeProvider
import app.auth.session.Scope
import parameters.DefinitionParameters

internal object ThemeProviderDefinition : Function2<Scope, DefinitionParameters, ThemeProvider> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): ThemeProvider {
        // Has no dependencies; a new provider is made on each call of invoke.
        return DefaultQubThemeProvider()
    }

}
