/*
 * Five load states; a usability check must accept both DOWNLOADED and CACHED.
 */
package com.sydarix.qub.common.configuration

/**
 * Progress of loading the configuration. DOWNLOADED and CACHED both mean a usable configuration.
 */
enum class ConfigState {
    EMPTY,
    DOWNLOADING,
    DOWNLOADED,
    CACHED,
    ERROR,
}
