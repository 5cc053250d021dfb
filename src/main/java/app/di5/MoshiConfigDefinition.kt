/*
 * Returns MoshiConfig itself as the MoshiBuilder without reading the scope, so this binding never
 * depends on other definitions.
 */
package app.di5

import app.moshi.MoshiConfig
import app.network2.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiConfigDefinition : Function2<Scope, ParametersHolder, MoshiBuilder> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MoshiBuilder {
        return MoshiConfig
    }
}
