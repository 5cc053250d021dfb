/*
 * Holds the environment configuration as one immutable value: each section is its own config type
 * or a two-level string-keyed map, and every property is nullable with a null default, so any
 * subset of sections can be given and absent ones read as null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Keep stops shrinking tools from removing or renaming this class and its members; since every
 * parameter has a default, EnvironmentConfig() builds an instance with all sections null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class EnvironmentConfig(
    val analytics: AnalyticsConfig? = null,
    val app: AppConfig? = null,
    val socials: List<SocialConfig>? = null,
    val connect: ConnectConfig? = null,
    val qubApi: QubApiConfig? = null,
    val qubMobile: QubMobileConfig? = null,
    val qubCDS: QubCdsConfig? = null,
    val qubSearch: QubSearchConfig? = null,
    val realEstate: RealEstateConfig? = null,
    val user: UserConfig? = null,
    val userPreferences: UserPreferencesConfig? = null,
    val concurrentPlayback: ConcurrentPlaybackConfig? = null,
    val socket: SocketConfig? = null,
    val mediaPlayer: MediaPlayerConfig? = null,
    val logos: LogosConfig? = null,
    val featureFlags: Map<String, Map<String, Boolean>>? = null,
    val styles: Map<String, Map<String, String>>? = null,
    val contentStyles: Map<String, Map<String, String>>? = null,
    val sourceStyles: Map<String, Map<String, String>>? = null,
    val ad: AdConfig? = null,
    val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfig? = null,
    val slug: SlugConfig? = null,
    val appSchemesPackages: AppSchemesPackagesConfig? = null,
    val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfig? = null,
    val appReview: AppReviewConfig? = null,
    val profileDetail: ProfileDetailConfig? = null,
)
