/*
 * Koin definition that hands back the MoshiBuilderProvider reference itself as the MoshiBuilder,
 * so every resolution gets that same instance.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NullProvider : (Scope, ParametersHolder) -> app.network2.MoshiBuilder {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.network2.MoshiBuilder {
        return app.network3.MoshiBuilderProvider
    }
}
