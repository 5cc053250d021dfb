/*
 * Provides a ContentShareHandler as the ContentListener, passing it the Android context held by
 * Koin; androidContext() throws if Koin was started without one.
 */
package app.di

import app.content.ContentListener
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import share.action.ContentShareHandler

internal object ConnectivityMonitorDef : Function2<Scope, ParametersHolder, ContentListener> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ContentListener {
        return (ContentShareHandler(p1.androidContext()))
    }
}
