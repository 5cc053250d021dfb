/*
 * Saves and loads the app review settings as three separate preference entries, one per field.
 */
package app.config

import app.prefs.PreferenceStore

object AppReviewConfigMapper {
    /**
     * Missing keys give the DTO defaults: 0 views, 0 opens and no feedback URL.
     */
    fun readAppReviewConfig(store: PreferenceStore): AppReviewConfigDto =
        AppReviewConfigDto(
            maxViewedCount = store.getInt("APP_REVIEW_MAX_VIEWED_COUNT", 0) ?: 0,
            minAppOpenedCount = store.getInt("APP_REVIEW_MIN_APP_OPENED_COUNT", 0) ?: 0,
            feedbackUrl = store.getStringOrDefault("APP_REVIEW_FEEDBACK_URL", "") ?: "",
        )

    /**
     * These keys must match the ones in readAppReviewConfig, or a read falls back to the defaults.
     */
    fun writeAppReviewConfig(store: PreferenceStore, appReviewConfig: AppReviewConfigDto) {
        // Both counts are stored as ints and the URL as a string, matching the getters used when
        // reading.
        store.setInt("APP_REVIEW_MAX_VIEWED_COUNT", appReviewConfig.maxViewedCount)
        store.setInt("APP_REVIEW_MIN_APP_OPENED_COUNT", appReviewConfig.minAppOpenedCount)
        store.putString2("APP_REVIEW_FEEDBACK_URL", appReviewConfig.feedbackUrl)
    }
}
