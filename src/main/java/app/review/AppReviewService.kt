/*
 * Decides whether to ask for an app review using stored counters, an answered flag, remote config
 * limits and a feature flag. It signals the dialog through a shared flow. Callers must set the
 * scope before showAppReviewDialog, which emits on that scope to observers of observeEvents.
 */
package app.review

import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.flags.FeatureFlag
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppReviewService(
    private val configService: ConfigProvider,
    private val propertiesService: PreferenceStore,
    private val featureFlagService: FeatureChecker
) : AppReviewApi {
    /**
     * Unset until setCoroutineScope runs; calling showAppReviewDialog before that throws.
     */
    private lateinit var scope: CoroutineScope
    /**
     * No replay, so an emission with no collector is lost; observeEvents must be collected before
     * showAppReviewDialog.
     */
    private val showDialogEvents = MutableSharedFlow<Unit>()

    private fun isBelowMaxViewCount(): Boolean {
        val maxViewCount = configService.analyticsConfig.maxViewedCount
        val viewCount = propertiesService.getInt(APP_REVIEW_VIEWED_COUNT_KEY, 0) ?: 0
        return viewCount < maxViewCount
    }

    private fun hasEnoughAppOpens(): Boolean {
        val minAppOpen = configService.analyticsConfig.minAppOpenedCount
        val appOpenCount = propertiesService.getInt(APP_REVIEW_APP_OPENED_COUNT_KEY, 0) ?: 0
        return appOpenCount >= minAppOpen
    }

    /**
     * For example, with maxViewedCount 3 and minAppOpenedCount 5, an unanswered user with 2 views
     * and 5 opens qualifies, while 3 views or 4 opens does not.
     */
    private fun canAskForReview(): Boolean =
        hasNotAnswered() && isBelowMaxViewCount() && hasEnoughAppOpens()

    private fun hasNotAnswered(): Boolean =
        propertiesService.getBoolean(APP_REVIEW_USER_HAS_ANSWERED_KEY, false).not()

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this@AppReviewService.scope = coroutineScope
    }

    override fun shouldShowDialog(): Boolean {
        // With the flag off, both counters reset to 0 so counting restarts once it is enabled; the
        // answered flag is left as is.
        return if (!featureFlagService.isEnabled(FeatureFlag("enabled"))) {
            propertiesService.putInt(APP_REVIEW_VIEWED_COUNT_KEY, 0)
            propertiesService.putInt(APP_REVIEW_APP_OPENED_COUNT_KEY, 0)
            false
        } else {
            canAskForReview()
        }
    }

    override fun observeEvents(): SharedFlow<Unit> = showDialogEvents.asSharedFlow()

    override fun showAppReviewDialog() {
        scope.launch { showDialogEvents.emit(Unit) }
    }

    private companion object {
        const val APP_REVIEW_VIEWED_COUNT_KEY = "APP_REVIEW_VIEWED_COUNT"
        const val APP_REVIEW_APP_OPENED_COUNT_KEY = "APP_REVIEW_APP_OPENED_COUNT"
        const val APP_REVIEW_USER_HAS_ANSWERED_KEY = "APP_REVIEW_USER_HAS_ANSWERED"
    }
}
