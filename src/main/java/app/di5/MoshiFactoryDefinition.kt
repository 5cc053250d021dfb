/*
 * Returns MoshiFactory itself as the MoshiBuilder without any scope lookup, giving the same result
 * type as the other MoshiBuilder factories here.
 */
package app.di5

import app.moshi2.MoshiFactory
import app.network2.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiFactoryDefinition : Function2<Scope, ParametersHolder, MoshiBuilder> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MoshiBuilder {
        return MoshiFactory
    }
}
