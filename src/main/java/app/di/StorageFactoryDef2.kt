/*
 * Creates the logger with its no-argument constructor, so this definition pulls nothing from the
 * scope.
 */
package app.di

import crashlog.CrashlyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageFactoryDef2 : Function2<Scope, ParametersHolder, CrashlyticsLogger> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CrashlyticsLogger {
        return (CrashlyticsLogger())
    }
}
