/*
 * Home-screen widget provider that lets the user switch the app's Environment from a grid. For
 * each widget id, onUpdate builds RemoteViews whose grid is filled by EnvAppWidgetService. It also
 * sets a broadcast PendingIntent template that routes item clicks back to this provider with
 * ENV_ACTION. onReceive reads the ENV extra and, if it names a different environment, stores it in
 * EnvironmentProvider. It then starts the refresh job when config is loaded and invalidates the
 * grid so its items are rebuilt. All three dependencies are resolved lazily through Koin.
 */
package com.sydarix.qub.toolbox.config.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.net.toUri
import com.netcosports.andjdm.R
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.common.configuration.Environment
import app.config.ConfigProvider
import app.config.EnvironmentProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.task.Job

class EnvAppWidgetProvider : AppWidgetProvider(), KoinComponent {

    private val envStore by inject<EnvironmentProvider>()
    private val config by inject<ConfigProvider>()

    /**
     * Started only from scheduleRefresh, after an environment switch.
     */
    private val refreshTask: Job by inject()

    companion object {
        const val ACTION_EXECUTE_COMMAND = "ENV_ACTION"
        const val ENV_KEY = "ENV"

        // Mutable so each grid item's fill-in intent can merge its ENV extra into the template; an
        // immutable PendingIntent would drop those extras.
        private const val FLAGS = PendingIntent.FLAG_MUTABLE
    }

    private fun scheduleRefresh() {
        val configState = config.configState.value
        // Any other ConfigState skips the job; the environment is still stored.
        if(configState == ConfigState.CACHED || configState == ConfigState.DOWNLOADED) {
            refreshTask.execute()
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag", "WrongConstant")
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        val widgetService = Intent(context, EnvAppWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Intent equality ignores extras, so encoding the intent itself, including its widget
            // id, into the data URI makes each widget's service intent distinct.
            data = toUri(Intent.URI_INTENT_SCHEME).toUri()
        }

        // Instantiate the RemoteViews object for the app widget layout.
        val views = RemoteViews(context.packageName, R.layout.app_widget_env).apply {
            // Set up the collection
            setRemoteAdapter(
                R.id.app_widget_grid_view,
                widgetService
            )
            // Set up the view shown when the collection is empty
            setEmptyView(
                R.id.app_widget_grid_view,
                R.id.app_widget_empty_view
            )
        }


        // Broadcast back to this provider when a grid item is clicked
        val serviceIntent = Intent(context, EnvAppWidgetProvider::class.java).apply {
            action = ACTION_EXECUTE_COMMAND
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Same trick: with request code 0 shared by all widgets, only this per-widget data URI
            // keeps their PendingIntents from replacing one another.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }

        val pendingIntent = PendingIntent.getBroadcast(context, 0, serviceIntent, FLAGS)
        views.setPendingIntentTemplate(R.id.app_widget_grid_view, pendingIntent)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions skip this block and go straight to super.
        if (intent.action == ACTION_EXECUTE_COMMAND) {

            val selectedEnv = intent.getStringExtra(ENV_KEY)
            val currentEnv = envStore.environment
            // A null ENV extra, or a reselection of the current environment, falls to the else
            // branch, which only refreshes the widgets in EXTRA_APPWIDGET_IDS.
            if (selectedEnv != null && selectedEnv != currentEnv.name) {
                Toast.makeText(context, "Env selected: $selectedEnv", Toast.LENGTH_SHORT).show()

                // valueOf throws IllegalArgumentException if the string is not an Environment
                // constant name.
                envStore.environment = Environment.valueOf(selectedEnv)
                scheduleRefresh() // refresh data

                // Taken from the template intent; INVALID_APPWIDGET_ID if it is absent.
                val widgetId =
                    intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                // Makes the grid's factory reload its items so they reflect the new environment.
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(widgetId, R.id.app_widget_grid_view)
            } else {
                val widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(widgetIds, R.id.app_widget_grid_view)
            }

        }

        // Lets AppWidgetProvider dispatch standard widget broadcasts, such as APPWIDGET_UPDATE, to
        // onUpdate.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each widget gets its own RemoteViews and intents carrying its id.
        for (i in appWidgetIds.indices) {
            val appWidgetId = appWidgetIds[i]
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
