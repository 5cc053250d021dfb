package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

/**
 * Answer of PUT v1/users/{userId}/mobile-network; returnMessage "REFRESH_REQUIRED" asks the app to
 * refresh its token.
 */
@Keep
data class MobileNetworkUpdateResultDto(
    val returnMessage: String?
)
