package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

/**
 * Body and answer of v1/users/{userId}/region: the numeric code of the user's region.
 */
@Keep
data class RegionCode(
    val regionCode: Int?
)
