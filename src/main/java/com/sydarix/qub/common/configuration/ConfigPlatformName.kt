/*
 * Single constant; its exact spelling, ANDROIDAPP, is what the path carries.
 */
package com.sydarix.qub.common.configuration

/**
 * The platform name sent in the configuration request path; the constant's name is the path segment.
 */
enum class ConfigPlatformName {
    ANDROIDAPP,
}
