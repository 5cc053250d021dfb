/*
 * Supplies a ConnectionNavigator under the ConnectionNavigator2 type, built without dependencies,
 * so lookups of ConnectionNavigator2 receive this implementation.
 */
package app.di

import app.connection3.ConnectionNavigator
import org.koin.core.parameter.ParametersHolder
import app.connection3.ConnectionNavigator2
import org.koin.core.scope.Scope

internal object ConfigSingleDef2 : Function2<Scope, ParametersHolder, ConnectionNavigator2> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ConnectionNavigator2 {
        return (ConnectionNavigator())
    }
}
