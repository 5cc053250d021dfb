package app.di3

import app.auth.session.Scope
import parameters.DefinitionParameters

internal object AppPlatformDefinition : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): String {
        // Returns a different literal from AppPlatformNameDefinition.
        return "ANDROID"
    }
}
