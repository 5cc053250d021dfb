/*
 * Copies a whole environment configuration between a PreferenceStore and an EnvironmentConfigDto.
 * Each section is read or written either through a store extension or through its own mapper
 * object. The stored config meta records which environment the saved values belong to. A read
 * returns something only when that meta matches the requested environment.
 */
package app.config

import app.prefs.PreferenceStore
import com.sydarix.qub.common.configuration.Environment
import com.sydarix.qub.common.configuration.readSocialConfig
import com.sydarix.qub.common.configuration.writeSocialConfig

object EnvironmentConfigMapper {
  /**
   * Returns null rather than a partial config when nothing matching env was saved. Otherwise every
   * section is rebuilt from the store.
   */
  fun readEnvironmentConfig(
    store: PreferenceStore,
    env: Environment,
  ): EnvironmentConfigDto? {
    // The meta check comes first. A store with no meta, or with values saved for a different
    // environment, yields null before any other key is read.
    val meta = store.readConfigMeta()
    if (meta == null || env != meta.environmentName) return null

    // The meta already read is reused here rather than read a second time. Socials fall back to an
    // empty list when readSocialConfig returns null.
    return EnvironmentConfigDto(
      analytics = store.loadAnalyticsConfig(),
      app = AppConfigMapper.readAppConfig(store),
      socials = readSocialConfig(store) ?: emptyList(),
      connect = store.readConnectConfig(),
      qubApi = store.readQubApiConfig(),
      user = store.readUserConfig(),
      userPreferences = store.loadUserPreferencesConfig(),
      concurrentPlayback = store.readConcurrentPlaybackConfig(),
      qubMobile = store.readQubMobileConfig(),
      qubCDS = store.readQubCdsConfig(),
      qubSearch = store.loadSearchConfig(),
      realEstate = store.readRealEstateConfig(),
      socket = SocketConfigMapper.readSocketConfig(store),
      mediaPlayer = MediaPlayerConfigMapper.readMediaPlayerConfig(store),
      meta = meta,
      logos = store.loadLogosConfig(),
      featureFlags = store.readFeatureFlags(),
      contentStyles = store.readContentStylesConfig(),
      sourceStyles = store.readSourceStyles(),
      styles = store.readStyles(),
      ad = store.readAdConfig(),
      excludedMultiWatchPermissions =
        ExcludedMultiWatchPermissionsMapper.readExcludedMultiWatchPermissions(
          store,
        ),
      slug = SlugConfigMapper.readSlugConfig(store),
      appSchemesPackages = store.readAppSchemesConfig(),
      hostsToDisplayInAppWebView = store.readHostsToDisplay(),
      appReview = AppReviewConfigMapper.readAppReviewConfig(store),
      profileDetail = ProfileDetailConfigMapper.readProfileDetailConfig(store),
    )
  }

  /**
   * Writes every section of config into the same store that readEnvironmentConfig reads from. A
   * later read with the matching environment rebuilds an equal set of sections, as far as each
   * section's mapper keeps its values.
   */
  fun writeEnvironmentConfig(
    store: PreferenceStore,
    config: EnvironmentConfigDto,
  ) {
    store.saveAnalyticsConfig(config.analytics)
    AppConfigMapper.writeAppConfig(store, config.app)
    writeSocialConfig(store, config.socials)
    store.writeConnectConfig(config.connect)
    store.writeQubApiConfig(config.qubApi)
    store.writeQubMobileConfig(config.qubMobile)
    store.writeQubCdsConfig(config.qubCDS)
    store.saveSearchConfig(config.qubSearch)
    store.writeRealEstateConfig(config.realEstate)
    SocketConfigMapper.writeSocketConfig(store, config.socket)
    MediaPlayerConfigMapper.writeMediaPlayerConfig(store, config.mediaPlayer)
    // The meta written here carries the environment name. readEnvironmentConfig compares that name
    // against env before it returns anything.
    store.writeConfigMeta(config.meta)
    store.saveLogosConfig(config.logos)
    store.writeFeatureFlags(config.featureFlags)
    store.writeStyles(config.styles)
    store.writeContentStylesConfig(config.contentStyles)
    store.writeSourceStyles(config.sourceStyles)
    store.writeUserConfig(config.user)
    store.saveUserPreferencesConfig(config.userPreferences)
    store.writeConcurrentPlaybackConfig(config.concurrentPlayback)
    store.writeAdConfig(config.ad)
    ExcludedMultiWatchPermissionsMapper.writeExcludedMultiWatchPermissions(
      store,
      config.excludedMultiWatchPermissions,
    )
    SlugConfigMapper.writeSlugConfig(store, config.slug)
    store.writeAppSchemesConfig(config.appSchemesPackages)
    store.writeHostsToDisplay(config.hostsToDisplayInAppWebView)
    AppReviewConfigMapper.writeAppReviewConfig(store, config.appReview)
    ProfileDetailConfigMapper.writeProfileDetailConfig(store, config.profileDetail)
  }
}
