package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

/**
 * Body of PUT v1/users/{userId}/mobile-network: the carrier's mobile country code, network code
 * and network name.
 */
@Keep
data class MobileNetworkUpdateRequestDto(
    val mcc: String,
    val mnc: String,
    val mnn: String
)
