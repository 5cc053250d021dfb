/*
 * Holds one environment's full configuration as a single value, with one field per config section.
 * It reports through a derived check whether the sections needed to run are present.
 */
package app.config

import com.sydarix.qub.common.configuration.AppConfigDto

data class EnvironmentConfigDto(
  val analytics: AnalyticsConfigDto,
  val app: AppConfigDto,
  val socials: List<SocialConfigDto>,
  val connect: ConnectConfigDto,
  val qubApi: QubApiConfigDto,
  val user: UserConfigDto,
  val userPreferences: UserPreferencesConfigDto,
  val concurrentPlayback: ConcurrentPlaybackConfigDto,
  val qubMobile: QubMobileConfigDto,
  val qubCDS: QubCdsConfigDto,
  val qubSearch: QubSearchConfigDto,
  val realEstate: RealEstateConfigDto,
  val socket: SocketConfigDto,
  val mediaPlayer: MediaPlayerConfigDto,
  val meta: ConfigMetaDto,
  val logos: LogoConfigDto,
  val featureFlags: FeatureFlagsConfigDto,
  val contentStyles: ContentStylesConfigDto,
  val sourceStyles: SourceStylesConfigDto,
  val styles: StylesConfigDto,
  val ad: AdConfigDto,
  val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfigDto,
  val slug: SlugConfigDto,
  val appSchemesPackages: AppSchemesPackagesConfigDto,
  val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfigDto,
  val appReview: AppReviewConfigDto,
  val profileDetail: ProfileDetailConfigDto,
) {
  /**
   * Recomputed on each access by joining each section's own check with &&, so the first failing
   * check ends the evaluation. Socials, search, meta, feature flags, styles, ad, permissions,
   * schemes, hosts, app review and profile detail are not checked here.
   */
  val isValid: Boolean get() =
    analytics.isValid &&
      app.hasRequiredFields() &&
      connect.isComplete() &&
      qubApi.isConfigured &&
      user.hasUrl &&
      userPreferences.isValid &&
      concurrentPlayback.isConfigured &&
      qubMobile.isConfigured &&
      qubCDS.isConfigured &&
      realEstate.hasUrl() &&
      socket.isConfigured &&
      mediaPlayer.isValid &&
      logos.hasBaseUrl &&
      slug.hasUrl()

}
