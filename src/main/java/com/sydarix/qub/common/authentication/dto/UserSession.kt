package com.sydarix.qub.common.authentication.dto

import androidx.annotation.Keep

/**
 * Tokens and identity of the signed-in user, with the user's region code.
 */
@Keep
data class UserSession(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val idToken: String? = null,
    val uuid: String? = null,
    val userRegion: Int? = null
)
