package app.di

import android.widget.MediaController
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object MediaControllerSingleDef : Function2<Scope, k10.a_2, MediaController> {

    override fun invoke(p1: Scope, p2: k10.a_2): MediaController {
        // Uses the Android context held by Koin, so Koin must be started with one.
        return (MediaController(p1.androidContext()))
    }
}
