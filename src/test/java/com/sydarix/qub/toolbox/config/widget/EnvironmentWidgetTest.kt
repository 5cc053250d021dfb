/*
 * Exercises the environment widget without launching the app. It builds the widget's
 * RemoteViewsService, inflates every row to read the button labels, and compares them in order
 * with Environment.availableEnvironments(). It then sends the provider an execute-command
 * broadcast for STAGING and reads the result back from Koin's global container. tearDown stops
 * Koin so the next test can start it again.
 */
package com.sydarix.qub.toolbox.config.widget

import android.content.Intent
import android.widget.TextView
import app.config.EnvironmentProvider
import com.netcosports.andjdm.R
import com.sydarix.qub.common.configuration.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The environment widget lists the environments and switches the app to the one picked. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentWidgetTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTheEnvironmentsAndSwitchesToThePickedOne() {
        val app = RuntimeEnvironment.getApplication()
        // The factory is requested with an empty Intent; the service is created through
        // Robolectric's service controller.
        val rows = Robolectric.buildService(EnvAppWidgetService::class.java).create().get().onGetViewFactory(Intent())
        val names = (0 until rows.count).map {
            // RemoteViews.apply inflates each row into a real view with no parent, so the label
            // can be read from its TextView.
            rows.getViewAt(it).apply(app, null).findViewById<TextView>(R.id.app_widget_button).text.toString()
        }
        // List equality, so both the order and the count of the environments must match.
        assertEquals(Environment.availableEnvironments().map { it.name }, names)

        EnvAppWidgetProvider().onReceive(
            app,
            Intent(EnvAppWidgetProvider.ACTION_EXECUTE_COMMAND).putExtra(EnvAppWidgetProvider.ENV_KEY, Environment.STAGING.name),
        )
        // Read after onReceive returns, so the switch must already be visible in the Koin-provided
        // EnvironmentProvider.
        assertEquals(Environment.STAGING, GlobalContext.get().get<EnvironmentProvider>().environment)
    }
}
