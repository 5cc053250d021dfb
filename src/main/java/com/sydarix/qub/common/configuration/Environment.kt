/*
 * Three server environments saved by constant name, so renaming one leaves a saved choice that no
 * longer matches.
 */
package com.sydarix.qub.common.configuration

/**
 * Server environment whose section of the remote configuration the app uses (saved by name).
 */
enum class Environment {
    DEV,
    STAGING,
    PROD;

    /**
     * Lists entries in declaration order: DEV, STAGING, PROD.
     */
    companion object {
        /** The environments the environment widget offers, in display order. */
        fun availableEnvironments(): List<Environment> = entries.toList()
    }
}
