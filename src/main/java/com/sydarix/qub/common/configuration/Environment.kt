package com.sydarix.qub.common.configuration

/**
 * The back-end environment whose section of the downloaded configuration is used; stored by name
 * (pref "ENV"), so a constant's name is its key in the configuration.
 */
enum class Environment {
    PROD;

    companion object {
        /** The environments offered by the environment widget, in display order. */
        fun availableEnvironments(): List<Environment> = entries
    }
}
