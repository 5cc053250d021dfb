package app.di

import crashlog.CrashlyticsLogger
import org.koin.core.scope.Scope

internal object StorageFactoryDef2 : Function2<Scope, k10.a_2, CrashlyticsLogger> {

    override fun invoke(p1: Scope, p2: k10.a_2): CrashlyticsLogger {
        // CrashlyticsLogger takes no dependencies, so nothing is resolved from the scope.
        return (CrashlyticsLogger())
    }
}
