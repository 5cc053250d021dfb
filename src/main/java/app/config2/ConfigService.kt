/*
 * Loads the configuration for the current environment from the network, falls back to a copy kept
 * in preferences, and exposes its sections as properties. refresh() tries the network first. A
 * body is converted, validated, stored and marked DOWNLOADED; if there is no body,
 * fetchCachedConfig restores the stored copy as CACHED, and if that copy is missing or invalid it
 * forces a request with default parameters. State goes to a LiveData that starts at EMPTY, becomes
 * DOWNLOADING before each request, and ends at DOWNLOADED, CACHED or ERROR. Every section getter
 * except isEnabled calls initConfigIfNeeded, so the first read before any load blocks its thread
 * on this same path.
 */
package app.config2

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.AdConfigDto
import app.config.AnalyticsConfigDto
import app.config.AppReviewConfigDto
import app.config.AppSchemesPackagesConfigDto
import app.config.ConcurrentPlaybackConfigDto
import app.config.ConfigMetaDto
import app.config.ConfigProvider
import app.config.ConnectConfigDto
import app.config.ContentStylesConfigDto
import app.config.EnvironmentConfigDto
import app.config.EnvironmentConfigMapper
import app.config.EnvironmentProvider
import app.config.ExcludedMultiWatchPermissionsConfigDto
import app.config.FeatureFlagsConfigDto
import app.config.HostsToDisplayInAppWebViewConfigDto
import app.config.LogoConfigDto
import app.config.MediaPlayerConfigDto
import app.config.ProfileDetailConfigDto
import app.config.QubApiConfigDto
import app.config.QubCdsConfigDto
import app.config.QubMobileConfigDto
import app.config.QubSearchConfigDto
import app.config.RealEstateConfigDto
import app.config.SlugConfigDto
import app.config.SocialConfigDto
import app.config.SocketConfigDto
import app.config.SourceStylesConfigDto
import app.config.StylesConfigDto
import app.config.UserConfigDto
import app.config.UserPreferencesConfigDto
import app.config.readConfigMeta
import com.sydarix.qub.toolbox.config.getEnvironmentConfig
import app.logging.Logger
import app.network2.ConnectivityChecker
import app.prefs.PreferenceStore
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigPlatformName
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.common.configuration.Environment
import com.sydarix.qub.toolbox.config.OnlineConfiguration
import crashlog.CrashlyticsLogger
import kotlinx.coroutines.runBlocking
import retrofit2.Response

class ConfigService(
    private val configApiService: ConfigApi,
    private val propertiesService: PreferenceStore,
    private val environmentResolver: EnvironmentProvider,
    private val appName: ConfigAppName,
    private val platformName: ConfigPlatformName = ConfigPlatformName.ANDROIDAPP,
    appVersion: String,
    private val connectionUtils: ConnectivityChecker,
    private val connectivityManager: ConnectivityManager,
    private val loggerService: Logger,
    private val crashlyticsWrapper: CrashlyticsLogger
) : ConfigProvider {

    /**
     * This is read from the resolver on each access, so the cache read, the default parameters and
     * the conversion all use whatever environment is current at that moment.
     */
    private val environment: Environment
        get() = environmentResolver.environment

    /**
     * This is assigned only by fetchCachedConfig or applyOnlineConfiguration. initConfigIfNeeded
     * checks isInitialized to decide whether a blocking load is needed.
     */
    private lateinit var currentEnvironmentConfig: EnvironmentConfigDto

    private val mutableConfigState: MutableLiveData<ConfigState> = MutableLiveData(ConfigState.EMPTY)

    override val configState: LiveData<ConfigState>
        get() = mutableConfigState

    private val appVersionName: String =
        """.*?(\d+\.\d+\.\d+).*""".toRegex().find(appVersion)?.groupValues
            ?.getOrNull(1)
            ?: "1.0.0"

    /**
     * A null response (offline or the call threw), a 204, or a null body (which Retrofit also
     * gives for error codes) all fall through to fetchCachedConfig. Because let returns Unit, a
     * body that was applied never reaches the fallback, even if applying it failed.
     */
    override suspend fun refresh() {
        getConfigApiServiceResponse()
            ?.takeUnless(::isEmptyResponse)
            ?.body()?.let { applyOnlineConfiguration(it) } ?: fetchCachedConfig()
    }

    private fun isEmptyResponse(response: Response<OnlineConfiguration>?): Boolean =
        response?.code() == 204 || response?.body() == null

    /**
     * Like every section getter below, this may load the config first. It then returns the section
     * of whichever config is current, so a later refresh can change what it returns.
     */
    override val brand: ContentStylesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.contentStyles
        }

    override val channels: AnalyticsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.analytics
        }

    override val menus: ExcludedMultiWatchPermissionsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.excludedMultiWatchPermissions
        }

    override val analyticsConfig: AppReviewConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.appReview
        }

    override val helpConfig: RealEstateConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.realEstate
        }

    override val products: List<SocialConfigDto>
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.socials
        }

    override val paymentConfig: AppSchemesPackagesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.appSchemesPackages
        }

    override val remoteConfig: AppConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.app
        }

    override val isEnabled: Boolean
        get() {
            // This reads the LiveData value, which postValue only updates once the main thread
            // dispatches the post. Right after a load, it can still report the previous state.
            if (configState.value == ConfigState.DOWNLOADED || configState.value == ConfigState.CACHED) return true
            return false
        }

    override val appVersion: ConnectConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.connect
        }

    override val authConfig: ConcurrentPlaybackConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.concurrentPlayback
        }

    override val networkConfig: SourceStylesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.sourceStyles
        }

    override val playbackConfig: QubCdsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubCDS
        }

    override val videoConfig: UserPreferencesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.userPreferences
        }

    override val adConfig: AdConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.ad
        }

    override val trackingConfig: SocketConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.socket
        }

    override val playerConfig: MediaPlayerConfigDto
        get() {
            // The breadcrumb is logged before initConfigIfNeeded, so it shows up in crash logs
            // even if the blocking load below fails.
            crashlyticsWrapper.log("Getting media player config")
            initConfigIfNeeded()
            return currentEnvironmentConfig.mediaPlayer
        }

    override val radioConfig: HostsToDisplayInAppWebViewConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.hostsToDisplayInAppWebView
        }

    override val userConfig: UserConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.user
        }

    override val styles: StylesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.styles
        }

    override val settings: FeatureFlagsConfigDto get() {
        initConfigIfNeeded()
        return currentEnvironmentConfig.featureFlags
    }

    override val logoConfig: LogoConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.logos
        }

    override val notifications: QubApiConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubApi
        }

    override val promotions: QubSearchConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubSearch
        }

    override val featureFlags: QubMobileConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubMobile
        }

    override val localization: SlugConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.slug
        }

    override val profileDetail: ProfileDetailConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.profileDetail
        }

    /**
     * A null result from readEnvironmentConfig is treated the same as an invalid cache.
     */
    private suspend fun fetchCachedConfig() {
        val environmentConfig = EnvironmentConfigMapper.readEnvironmentConfig(
            propertiesService,
            environment
        )

        if (environmentConfig?.isValid == true) {
            crashlyticsWrapper.log("Config cache is valid")
            currentEnvironmentConfig = environmentConfig
            mutableConfigState.postValue(ConfigState.CACHED)
        } else {
            crashlyticsWrapper.log("Config cache is invalid")
            // The forced request ignores the stored meta and sends default parameters. A body that
            // fails validation still ends in ERROR, through applyOnlineConfiguration.
            getConfigApiServiceResponse(forceInitial = true)?.body()?.let {
                applyOnlineConfiguration(it)
            } ?: run {
                crashlyticsWrapper.log("Error fetching config")
                mutableConfigState.postValue(ConfigState.ERROR)
                loggerService.warn("The configuration should not be null")
            }
        }
    }

    /**
     * Returns null without posting any state when there is no connectivity. Otherwise it returns
     * the response, or null if the call threw.
     */
    private suspend fun getConfigApiServiceResponse(forceInitial: Boolean = false) =
        if (connectionUtils.checkConnectivity(connectivityManager)) {
            // The stored meta is sent only on a normal refresh when the last visible state is not
            // ERROR. Otherwise, the parsed app version and increment -1 are sent as
            // appConfigVersion and increment.
            val retries =
                if(forceInitial || mutableConfigState.value == ConfigState.ERROR) defaultLoadParams()
                else propertiesService.readConfigMeta() ?: defaultLoadParams()

            // DOWNLOADING is posted before the call, and this method never replaces it. The
            // caller's next step posts CACHED, DOWNLOADED or ERROR.
            mutableConfigState.postValue(ConfigState.DOWNLOADING)

            try {
                configApiService.fetchConfiguration(
                    appName.name,
                    platformName.name,
                    appVersionName,
                    retries.appVersionName,
                    retries.increment
                )
            } catch (exception: Exception) {
                // Logging the exception and returning null sends callers down the same fallback
                // path as a missing body.
                loggerService.logThrowable(exception)
                null
            }
        } else null

    private fun defaultLoadParams() = ConfigMetaDto(
        environmentName = environment,
        appVersionName = appVersionName,
        increment = -1
    )

    /**
     * runBlocking holds the calling thread, which may be the main thread, through the cache read
     * and possibly a network request. If nothing gets loaded, the property is still uninitialized,
     * so the caller's read throws UninitializedPropertyAccessException, and the next getter tries
     * the whole load again.
     */
    private fun initConfigIfNeeded() {
        crashlyticsWrapper.log("Trying to init config")
        if (!::currentEnvironmentConfig.isInitialized) {
            crashlyticsWrapper.log("Config not initialized")
            runBlocking {
                crashlyticsWrapper.log("Getting config in a runBlocking")
                fetchCachedConfig()
            }
        }
    }

    private fun applyOnlineConfiguration(configuration: OnlineConfiguration) {
        // The return in the catch block runs before the assignment. On a conversion error, the
        // previous config and the current state, possibly DOWNLOADING, stay as they were.
        currentEnvironmentConfig = try {
            configuration.toEnvironmentConfig(environment = environment)
        } catch (exception: Exception) {
            loggerService.logThrowable(exception)
            return
        }

        // By this point the invalid config has already been assigned and stays in memory. It is
        // not written to preferences, so the cache keeps the last valid copy.
        if (!currentEnvironmentConfig.isValid) {
            mutableConfigState.postValue(ConfigState.ERROR)
            loggerService.warn("The configuration should be valid")
            return
        }

        // The config is stored before DOWNLOADED is posted, so that a later fetchCachedConfig can
        // restore it.
        EnvironmentConfigMapper.writeEnvironmentConfig(propertiesService, currentEnvironmentConfig)
        mutableConfigState.postValue(ConfigState.DOWNLOADED)
    }

    /**
     * The meta is built from the response, falling back to the parsed app version and increment
     * -1. For example, a response with configAppVersion "3.1.0" and no increment gives ("3.1.0",
     * -1). The exception for a missing environment is caught in applyOnlineConfiguration.
     */
    private fun OnlineConfiguration.toEnvironmentConfig(environment: Environment) = ConfigMetaDto(
        environmentName = environment,
        appVersionName = configAppVersion ?: appVersionName,
        increment = increment ?: -1
    ).let { appMetaDto ->
        configurationValues?.getEnvironmentConfig(environment)?.toEnvironmentDto(appMetaDto)
            ?: throw Exception("$environment environment not found")
    }

    companion object
}
