package app.config

import androidx.lifecycle.LiveData
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.configuration.ConfigState

/**
 * Every section is a val, so callers cannot replace it; refresh is the only declared way to
 * reload.
 */
interface ConfigProvider {

    val isEnabled: Boolean

    val products: List<ProductConfigDto>

    val paymentConfig: PaymentConfigDto

    val menus: MenusConfigDto

    val authConfig: AuthConfigDto

    val samsungConfig: SamsungConfigDto

    val amazonConfig: AmazonConfigDto

    val firetvConfig: FireTvConfigDto

    val googleConfig: GoogleConfigDto

    val trackingConfig: TrackingConfigDto

    val playerConfig: PlayerConfigDto

    val playbackConfig: PlaybackConfigDto

    val analyticsConfig: AnalyticsConfigDto

    val notifications: NotificationsConfigDto

    val localization: LocalizationDto

    val featureFlags: FeatureFlagsConfigDto

    val logoConfig: LogoConfigDto

    val appVersion: AppVersionConfigDto

    val styles: StylesConfigDto

    val configState: LiveData<ConfigState>

    val brand: BrandDto

    val adConfig: AdConfigDto

    val remoteConfig: AppConfigDto

    val helpConfig: HelpConfigDto

    val videoConfig: VideoConfigDto

    val userConfig: UserConfigDto

    val settings: SettingsConfigDto

    val channels: ChannelsConfigDto

    val promotions: PromotionsConfigDto

    val radioConfig: RadioConfigDto

    val networkConfig: NetworkConfigDto

    /**
     * This is the only suspending member, so reloading must run inside a coroutine.
     */
    suspend fun refresh()
}
