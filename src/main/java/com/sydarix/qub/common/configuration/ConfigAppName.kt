package com.sydarix.qub.common.configuration

/**
 * App name under which the remote configuration is fetched (its name goes into the request path).
 */
enum class ConfigAppName {
    UNIVERSEL
}
