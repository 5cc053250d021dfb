package com.sydarix.qub.common.configuration

/**
 * Platform name under which the remote configuration is fetched (its name goes into the request path).
 */
enum class ConfigPlatformName {
    ANDROIDAPP
}
