package app.di

import app.network2.ConnectivityChecker
import app.network3.NetworkConnectivityChecker
import org.koin.core.scope.Scope

internal object NotificationSingleDef : Function2<Scope, k10.a_2, ConnectivityChecker> {

    override fun invoke(p1: Scope, p2: k10.a_2): ConnectivityChecker {
        // ConnectivityChecker is bound to NetworkConnectivityChecker, which needs no injected
        // dependencies.
        return (NetworkConnectivityChecker())
    }
}
