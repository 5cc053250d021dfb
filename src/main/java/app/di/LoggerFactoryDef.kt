package app.di

import app.time2.TimerScheduler
import org.koin.core.scope.Scope

internal object LoggerFactoryDef : Function2<Scope, k10.a_2, TimerScheduler> {

    override fun invoke(p1: Scope, p2: k10.a_2): TimerScheduler {
        // TimerScheduler is constructed directly and pulls nothing from the scope.
        return (TimerScheduler())
    }
}
