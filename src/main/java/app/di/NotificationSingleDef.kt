/*
 * Supplies NetworkConnectivityChecker, built without arguments, for lookups of the
 * ConnectivityChecker type, so this binding needs no other definitions.
 */
package app.di

import app.network2.ConnectivityChecker
import org.koin.core.parameter.ParametersHolder
import app.network3.NetworkConnectivityChecker
import org.koin.core.scope.Scope

internal object NotificationSingleDef : Function2<Scope, ParametersHolder, ConnectivityChecker> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ConnectivityChecker {
        return (NetworkConnectivityChecker())
    }
}
