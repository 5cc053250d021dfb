package app.config

/**
 * When the review prompt may show (views below [maxViewedCount], opens from [minAppOpenedCount])
 * and the page a "No" answer opens.
 */
data class AppReviewConfigDto(
    val maxViewedCount: Int = 0,
    val minAppOpenedCount: Int = 0,
    val feedbackUrl: String = "",
)
