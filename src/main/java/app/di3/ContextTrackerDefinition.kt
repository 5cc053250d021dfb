/*
 * Builds an AnalyticsTracker that tolerates a sparse scope: the Android context and the
 * PreferenceStore are both optional, so the tracker is created even when Koin has neither.
 */
package app.di3

import analytics.AnalyticsTracker
import tracking.AnalyticsProvider
import android.content.Context
import app.prefs.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ContextTrackerDefinition :
    Function2<Scope, DefinitionParameters, AnalyticsProvider> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): AnalyticsProvider {

        // The tracker is still built without a context when none is available
        val context: Context? = try {
            // androidContext throws when no context was registered with Koin, and the catch below
            // turns that into null.
            scope.androidContext()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return AnalyticsTracker(
            context = context,
            propertiesService = scope.getOrNull<PreferenceStore>()
        )

    }

}
