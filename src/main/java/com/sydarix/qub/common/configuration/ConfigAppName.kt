/*
 * Single constant; renaming it changes the configuration request path.
 */
package com.sydarix.qub.common.configuration

/**
 * The app name sent in the configuration request path; the constant's name is the path segment.
 */
enum class ConfigAppName {
    UNIVERSEL,
}
