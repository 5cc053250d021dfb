package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "appReview" section: when to ask for a review, and where "No" sends the user.
 */
@Keep
data class AppReviewConfig(
    val maxViewedCount: Int? = null,
    val minAppOpenedCount: Int? = null,
    val feedbackUrl: String? = null,
)
