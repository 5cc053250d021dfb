package app.di

import app.content.ContentListener
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import share.action.ContentShareHandler

internal object ConnectivityMonitorDef : Function2<Scope, k10.a_2, ContentListener> {

    override fun invoke(p1: Scope, p2: k10.a_2): ContentListener {
        // Needs the Android context given when Koin starts, and resolution fails without it.
        return (ContentShareHandler(p1.androidContext()))
    }
}
