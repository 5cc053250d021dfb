/*
 * Carries an optional list of permission group names, null by default.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep

@Keep
data class PermissionEntity(
    val groups: List<String>? = null
)
