package app.di

import advertisement.ParentPositionResolver
import advertisement.PositionResolver
import org.koin.core.scope.Scope

internal object DispatcherFactoryDef : Function2<Scope, k10.a_2, PositionResolver> {

    override fun invoke(p1: Scope, p2: k10.a_2): PositionResolver {
        // PositionResolver requests get a ParentPositionResolver, which takes no constructor
        // dependencies.
        return (ParentPositionResolver())
    }
}
