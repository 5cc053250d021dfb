/*
 * Creates the Firebase-backed AnalyticsProvider from the FirebaseAnalytics instance, two scoped
 * collaborators, the app name string resource and a fixed version label.
 */
package app.di3

import analytics.FirebaseAnalyticsTracker
import tracking.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.netcosports.andjdm.R
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object FirebaseAnalyticsDefinition :
    Function2<Scope, DefinitionParameters, AnalyticsProvider> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): AnalyticsProvider {

        // androidContext throws when Koin holds no Android context, and nothing here catches it,
        // so this provider cannot be built without a context.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(scope.androidContext())

        return FirebaseAnalyticsTracker(
            analytics = firebaseAnalytics,
            propertiesService = scope.get(),
            firebaseUserProperties = scope.get(),
            appName = scope.androidContext().getString(R.string.app_name),
            appVersion = "3.33.2(2025041701)"
        )

    }

}
