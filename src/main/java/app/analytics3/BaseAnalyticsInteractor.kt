package app.analytics3

import tracking.AnalyticsService
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.filterNotNullEntries
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseAnalyticsInteractor(
    private val qubNavigationService: ScreenRepository,
    private val analyticsService: AnalyticsService,
    dispatcher: CoroutineDispatcher = Dispatchers.Default // Inject Dispatcher
) : Interactor {

    // Scope for analytics operations, tied to the lifecycle of the interactor (including its internal collectors)
    // Uses SupervisorJob to prevent failure of one collector propagating to others or the scope itself.
    // A custom handler logs errors.
    private val scope = CoroutineScope(
        dispatcher +
                SupervisorJob() +
                CoroutineExceptionHandler { _, throwable ->
                    Timber.d(throwable.toString())
                }
    )

    /**
     * Only these four param keys are tracked. Any other key maps to null and is left out of the
     * properties.
     */
    private fun String.toPropertyName(): String? {
        return when (this) {
            "MEDIA_TYPES" -> TrackingProperties.MEDIA_TYPES.value
            "SLUG" -> TrackingProperties.SLUG.value
            "OWNER" -> TrackingProperties.OWNER.value
            "FAMILY_TYPE" -> TrackingProperties.FAMILY_TYPE.value
            else -> null
        }
    }

    private fun trackCurrentScreen(screens: List<Screen>) {
        // Only the first screen counts as current. An empty list tracks nothing, and a null name
        // skips the screen.
        screens.firstOrNull()?.let { currentScreen ->
            getScreenName(currentScreen)?.let { screenName ->
                val properties = getScreenProperties(currentScreen)
                // Properties are built before this check, so getScreenProperties runs even for
                // screens that are not tracked.
                if (shouldTrackScreen(currentScreen)) {
                    analyticsService.trackEvent(
                        type = EventType.SCREEN,
                        name = screenName,
                        properties = properties
                    )
                }
            }
        }
    }

    /**
     * Return null to skip tracking for this screen.
     */
    abstract fun getScreenName(screen: Screen): String?

    /**
     * Optionally override to provide additional screen properties.
     * By default, returns the screen's parameters keyed by their tracking property names.
     */
    open fun getScreenProperties(screen: Screen): Map<String, String> {
        // Keys mapped to null are removed. For example, {SLUG=a, FOO=b} keeps only SLUG's value,
        // under its tracking name.
        return screen.params.mapKeys { (key, _) -> key.toPropertyName() }.filterNotNullEntries()
    }

    /**
     * Only consulted when getScreenName returned a non-null name.
     */
    abstract fun shouldTrackScreen(screen: Screen): Boolean

    override fun init() {
        // Every call launches another collector, so calling init() twice tracks each screen twice.
        scope.launch {
            // If flow collection fails, the associated coroutine in `scope` will be handled
            // by the scope's exception handler, but this `init` function itself won't throw an error.
            // It will just stop observing within that specific coroutine.
            qubNavigationService.observeScreens().collect { screens ->
                trackCurrentScreen(screens)
            }
        }
    }
}
