package com.sydarix.qub.common.configuration

/**
 * State of the remote configuration.
 */
enum class ConfigState {
    EMPTY,
    DOWNLOADING,
    DOWNLOADED,
    CACHED,
    ERROR
}
