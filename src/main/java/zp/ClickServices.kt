/*
 * Each call asks Koin anew, so nothing is cached here. The analytics service is the one bound
 * under the ANALYTICS_SERVICE qualifier.
 */
package zp

import app.player7.PlayerSharedViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import tracking.AnalyticsService

/** The app's services the click listeners of this package hand clicks to, from Koin. */
internal object ClickServices : KoinComponent {
    fun player(): PlayerSharedViewModel = get()
    fun analytics(): AnalyticsService = get(named("ANALYTICS_SERVICE"))
}
