/*
 * Returns ContentMoshiProvider directly as the MoshiBuilder with no scope lookups, so resolving
 * this binding cannot fail on a missing dependency.
 */
package app.di5

import app.moshi3.ContentMoshiProvider
import app.network2.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentMoshiProviderDefinition : Function2<Scope, ParametersHolder, MoshiBuilder> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MoshiBuilder {
        return ContentMoshiProvider
    }
}
