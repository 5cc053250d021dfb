/*
 * Supplies the widget grid's items from a new EnvironmentWidgetFactory built with the environment
 * store.
 */
package com.sydarix.qub.toolbox.config.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.config.EnvironmentProvider
import org.koin.android.ext.android.inject
import app.widget.EnvironmentWidgetFactory

class EnvAppWidgetService : RemoteViewsService() {

    private val envStore by inject<EnvironmentProvider>()

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {

        // The intent is not read; every widget gets an identically built factory.
        return EnvironmentWidgetFactory(applicationContext, envStore)
    }
}
