/*
 * Creates a TimerScheduler with its no-argument constructor, so this definition depends on nothing
 * else in the scope.
 */
package app.di

import app.time2.TimerScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggerFactoryDef : Function2<Scope, ParametersHolder, TimerScheduler> {

    override fun invoke(p1: Scope, p2: ParametersHolder): TimerScheduler {
        return (TimerScheduler())
    }
}
