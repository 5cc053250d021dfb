/*
 * Builds the rows of a widget's collection view, one for each entry of
 * Environment.availableEnvironments(). getCount and getViewAt index that same list, so a position
 * maps directly to one environment. Each row shows the environment's name. It is drawn white if it
 * equals environmentResolver's current environment and black otherwise, and it carries a fill-in
 * intent with that name under the "ENV" extra for click handling.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.netcosports.andjdm.R
import com.sydarix.qub.common.configuration.Environment
import app.config.EnvironmentProvider

class EnvironmentWidgetFactory(
    private val context: Context,
    private val environmentResolver: EnvironmentProvider,
) : RemoteViewsService.RemoteViewsFactory {

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the host show its default loading view.
        return null
    }

    override fun getViewAt(position: Int): RemoteViews {
        val currentEnvironment = environmentResolver.environment

        val row = RemoteViews(context.packageName, R.layout.app_widget_item)

        val isSelected = currentEnvironment == Environment.availableEnvironments()[position]

        val selectedColor = if (isSelected) Color.WHITE else Color.BLACK

        row.setTextViewText(R.id.app_widget_button, Environment.availableEnvironments()[position].name)
        row.setTextColor(R.id.app_widget_button, selectedColor)
        // Paints the selection indicator in the same colour, so only the selected row gets a white
        // indicator.
        row.setInt(R.id.app_widget_selected, "setBackgroundColor", selectedColor)

        // Add an intent to the button carrying the environment name
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("ENV", Environment.availableEnvironments()[position].name)
        intent.putExtras(bundle)

        row.setOnClickFillInIntent(R.id.app_widget_button, intent)

        return row
    }

    override fun onDataSetChanged() {
    }
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return Environment.availableEnvironments().size
    }

}
