/*
 * Binds ParentPositionResolver to the PositionResolver type, constructed without arguments, so it
 * needs nothing else from the scope.
 */
package app.di

import advertisement.ParentPositionResolver
import org.koin.core.parameter.ParametersHolder
import advertisement.PositionResolver
import org.koin.core.scope.Scope

internal object DispatcherFactoryDef : Function2<Scope, ParametersHolder, PositionResolver> {

    override fun invoke(p1: Scope, p2: ParametersHolder): PositionResolver {
        return (ParentPositionResolver())
    }
}
