package app.config

import app.prefs.PreferenceStore
import com.sydarix.qub.common.configuration.Environment
import com.sydarix.qub.common.configuration.readSocialConfig
import com.sydarix.qub.common.configuration.writeSocialConfig

object EnvironmentConfigMapper {
  fun readEnvironmentConfig(
    store: PreferenceStore,
    env: Environment,
  ): EnvironmentConfigDto? {
    val meta = readConfigMeta(store)
    // Returns null when no meta is stored or it belongs to another environment, so stored values
    // are never handed out under the wrong environment.
    if (meta == null || env != meta.environment) return null

    // Each section is read separately from the store. A missing key falls back to that section's
    // default instead of failing the whole read.
    return EnvironmentConfigDto(
      analytics = loadAnalyticsConfig(store),
      app = AppConfigMapper.readAppConfig(store),
      socials = readSocialConfig(store) ?: emptyList(),
      connect = readConnectConfig(store),
      qubApi = readQubApiConfig(store),
      user = readUserConfig(store),
      userPreferences = loadUserPreferencesConfig(store),
      concurrentPlayback = readConcurrentPlaybackConfig(store),
      qubMobile = readQubMobileConfig(store),
      qubCDS = readQubCdsConfig(store),
      qubSearch = loadSearchConfig(store),
      realEstate = readRealEstateConfig(store),
      socket = SocketConfigMapper.readSocketConfig(store),
      mediaPlayer = MediaPlayerConfigMapper.readMediaPlayerConfig(store),
      meta = meta,
      logos = loadLogosConfig(store),
      featureFlags = readFeatureFlags(store),
      contentStyles = readContentStylesConfig(store),
      sourceStyles = readSourceStyles(store),
      styles = readStyles(store),
      ad = readAdConfig(store),
      excludedMultiWatchPermissions =
        ExcludedMultiWatchPermissionsMapper.readExcludedMultiWatchPermissions(
          store,
        ),
      slug = SlugConfigMapper.readSlugConfig(store),
      appSchemesPackages = readAppSchemesConfig(store),
      hostsToDisplayInAppWebView = readHostsToDisplay(store),
      appReview = AppReviewConfigMapper.readAppReviewConfig(store),
      profileDetail = ProfileDetailConfigMapper.readProfileDetailConfig(store),
    )
  }

  /**
   * Overwrites each section's keys one call at a time, and nothing here is atomic. Meta is written
   * partway through, and its environment is what readEnvironmentConfig later checks.
   */
  fun writeEnvironmentConfig(
    store: PreferenceStore,
    config: EnvironmentConfigDto,
  ) {
    saveAnalyticsConfig(store, config.analytics)
    AppConfigMapper.writeAppConfig(store, config.app)
    writeSocialConfig(store, config.socials)
    writeConnectConfig(store, config.connect)
    writeQubApiConfig(store, config.qubApi)
    writeQubMobileConfig(store, config.qubMobile)
    writeQubCdsConfig(store, config.qubCDS)
    saveSearchConfig(store, config.qubSearch)
    writeRealEstateConfig(store, config.realEstate)
    SocketConfigMapper.writeSocketConfig(store, config.socket)
    MediaPlayerConfigMapper.writeMediaPlayerConfig(store, config.mediaPlayer)
    // The stored meta decides whether readEnvironmentConfig returns these values for a given
    // environment.
    writeConfigMeta(store, config.meta)
    saveLogosConfig(store, config.logos)
    writeFeatureFlags(store, config.featureFlags)
    writeStyles(store, config.styles)
    writeContentStylesConfig(store, config.contentStyles)
    writeSourceStyles(store, config.sourceStyles)
    writeUserConfig(store, config.user)
    saveUserPreferencesConfig(store, config.userPreferences)
    writeConcurrentPlaybackConfig(store, config.concurrentPlayback)
    writeAdConfig(store, config.ad)
    ExcludedMultiWatchPermissionsMapper.writeExcludedMultiWatchPermissions(
      store,
      config.excludedMultiWatchPermissions,
    )
    SlugConfigMapper.writeSlugConfig(store, config.slug)
    writeAppSchemesConfig(store, config.appSchemesPackages)
    writeHostsToDisplay(store, config.hostsToDisplayInAppWebView)
    AppReviewConfigMapper.writeAppReviewConfig(store, config.appReview)
    ProfileDetailConfigMapper.writeProfileDetailConfig(store, config.profileDetail)
  }
}
