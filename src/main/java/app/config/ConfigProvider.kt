/*
 * Declares one read-only accessor for each configuration section, plus an observable load state
 * and a refresh call. Callers read each section as a property. Each property's type is the DTO
 * named in its declaration, and it does not always match the property's name, so go by the type
 * when wiring a section. refresh is a suspend function, so it runs only inside a coroutine.
 */
package app.config

import androidx.lifecycle.LiveData
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.configuration.ConfigState

interface ConfigProvider {

    val isEnabled: Boolean

    val products: List<SocialConfigDto>

    val paymentConfig: AppSchemesPackagesConfigDto

    val menus: ExcludedMultiWatchPermissionsConfigDto

    val authConfig: ConcurrentPlaybackConfigDto

    val trackingConfig: SocketConfigDto

    val playerConfig: MediaPlayerConfigDto

    val playbackConfig: QubCdsConfigDto

    val analyticsConfig: AppReviewConfigDto

    val notifications: QubApiConfigDto

    val localization: SlugConfigDto

    val featureFlags: QubMobileConfigDto

    val logoConfig: LogoConfigDto

    val appVersion: ConnectConfigDto

    val styles: StylesConfigDto

    /**
     * Exposed as LiveData, so lifecycle owners can observe ConfigState changes rather than polling
     * the properties.
     */
    val configState: LiveData<ConfigState>

    val brand: ContentStylesConfigDto

    val adConfig: AdConfigDto

    val remoteConfig: AppConfigDto

    val helpConfig: RealEstateConfigDto

    val videoConfig: UserPreferencesConfigDto

    val userConfig: UserConfigDto

    val settings: FeatureFlagsConfigDto

    val channels: AnalyticsConfigDto

    val promotions: QubSearchConfigDto

    val radioConfig: HostsToDisplayInAppWebViewConfigDto

    val networkConfig: SourceStylesConfigDto

    /** The profile service (account profiles): base URL and API key. */
    val profileDetail: ProfileDetailConfigDto

    /**
     * Suspends, so it must be called from a coroutine or from another suspend function.
     */
    suspend fun refresh()
}
