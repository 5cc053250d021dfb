package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep
import com.sydarix.qub.common.configuration.Environment

/**
 * Body of GET configurations/{appName}/{platformName}/{appVersion}: the configuration's version
 * and increment, and one [EnvironmentConfig] per environment.
 */
@Keep
data class OnlineConfiguration(
    val configAppVersion: String? = null,
    val increment: Int? = null,
    val configurationValues: ConfigurationValues? = null,
)

/**
 * The environment sections of the configuration, keyed by [Environment] name (e.g. "PROD").
 */
typealias ConfigurationValues = Map<String, EnvironmentConfig>

/**
 * The section for [environment], or null when the configuration has none.
 */
fun ConfigurationValues.getEnvironmentConfig(environment: Environment): EnvironmentConfig? =
    this[environment.name]
