package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * Class defining the configuration for Qobuz
 *
 * @param appSecret the app secret to connect to Qobuz
 * @param url the url to call Qobuz AP.
 */
@Keep
data class QobuzConfig(val appSecret: String? = null, val url: String? = null)
