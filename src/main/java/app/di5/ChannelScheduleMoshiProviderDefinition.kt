/*
 * Hands back ChannelScheduleMoshiProvider itself as the MoshiBuilder and reads nothing from the
 * scope, so this binding has no dependencies that can fail to resolve.
 */
package app.di5

import app.moshi3.ChannelScheduleMoshiProvider
import app.network2.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChannelScheduleMoshiProviderDefinition : Function2<Scope, ParametersHolder, MoshiBuilder> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MoshiBuilder {
        return ChannelScheduleMoshiProvider
    }
}
