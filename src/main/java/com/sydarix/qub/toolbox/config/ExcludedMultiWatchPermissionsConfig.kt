package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "excludedMultiWatchPermissions" section: permissions left out of the concurrent playback check.
 */
@Keep
data class ExcludedMultiWatchPermissionsConfig(
    val permissions: List<String>? = null,
)
