/*
 * Groups the environment, version name and increment saved by the config metadata functions.
 */
package app.config

import com.sydarix.qub.common.configuration.Environment

data class ConfigMetaDto(val environmentName: Environment, val appVersionName: String, val increment: Int)
