package app.di3

import analytics.AnalyticsTracker
import analytics.core.AnalyticsProvider
import android.content.Context
import app.prefs.PreferenceStore
import org.koin.core.scope.Scope
import diandroid.contextOf
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ContextTrackerDefinition :
    Function2<Scope, DefinitionParameters, AnalyticsProvider> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): AnalyticsProvider {

        // The tracker is still built without a context when none is available
        val context: Context? = try {
            // Any exception from the context lookup is caught and logged, and the tracker gets
            // null.
            scope.contextOf()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return AnalyticsTracker(
            context = context,
            preferenceStore = scope.getOrNull<PreferenceStore>()
        )

    }

}
