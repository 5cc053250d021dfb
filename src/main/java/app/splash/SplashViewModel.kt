/*
 * Sequences the splash: initialize raises the loading flag, loadConfig refreshes the configuration
 * in viewModelScope and lowers it, and prepare, once the configuration is loaded, starts the side
 * work and maybe the interstitial. Three flags link prepare, the delay calls and the mapped ad
 * state; all are plain fields of this instance.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigProvider
import app.image3.ImageCacheApi
import app.remoteconfig.RemoteConfigManager
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdState
import interstitial.InterstitialAdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Drives the splash: reports loading, reloads the remote configuration, and once it is loaded
 * starts the side work (Firebase Remote Config, image cache expiry) and asks for the interstitial.
 * The splash waits up to the interstitial timeout only when an ad was asked for.
 */
class SplashViewModel(
    private val configProvider: ConfigProvider,
    private val remoteConfigManager: RemoteConfigManager,
    private val imageCacheApi: ImageCacheApi,
    private val interstitialAdController: InterstitialAdController
) : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()

    /** True while the configuration is being loaded. */
    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * Read straight from the provider, so it shows the outcome of the refresh that loadConfig
     * started.
     */
    val configState: LiveData<ConfigState>
        get() = configProvider.configState

    /**
     * Built anew on each read from the channels configuration, so it reflects the configuration at
     * that moment.
     */
    val facebookConfig: FacebookConfig
        get() = FacebookConfig(configProvider.channels.facebookAppId)

    /** Set by prepare() when the interstitial's rules allowed an ad and one was requested. */
    private var adRequested = false
    /**
     * Set by markDelayStarted, so shouldDelay answers true at most once per requested ad.
     */
    private var delayStarted = false
    /**
     * Remembers a successful load, so a later Idle is read as the shown ad being dismissed.
     */
    private var adLoaded = false

    /**
     * The loader's states as the splash reads them: a loaded ad is Ready; a failed load, or the
     * dismissal of a shown ad, is Closed.
     */
    val interstitialState: Flow<InterstitialAdState> =
        interstitialAdController.adState.map { state ->
            when (state) {
                is InterstitialAdState.Loaded -> {
                    adLoaded = true
                    InterstitialAdState.Ready
                }
                InterstitialAdState.LoadFailed -> InterstitialAdState.Closed
                // Example: Idle before any load stays Idle; Loaded then Idle gives Ready then
                // Closed.
                InterstitialAdState.Idle -> if (adLoaded) InterstitialAdState.Closed else state
                else -> state
            }
        }

    fun initialize() {
        mutableLoading.value = true
    }

    /** Fetches the configuration; its outcome arrives through configState. */
    fun loadConfig() {
        viewModelScope.launch {
            configProvider.refresh()
            // Lowered once refresh returns; success or failure is read from configState.
            mutableLoading.value = false
        }
    }

    /** Runs once the configuration is loaded. */
    fun prepare() {
        remoteConfigManager.fetchConfig()
        // Glide clears its disk cache only off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            imageCacheApi.invalidateImageCacheIfExpired()
        }
        // isReady applies the enabled flag and the rate limit, and records the display time.
        adRequested = interstitialAdController.isReady()
        if (adRequested) {
            interstitialAdController.show(viewModelScope)
        }
    }

    /**
     * Without an ad request the splash never waits; with one, it waits only until
     * markDelayStarted.
     */
    fun shouldDelay(): Boolean = adRequested && !delayStarted

    fun markDelayStarted() {
        delayStarted = true
    }

    /** How long the splash waits for the interstitial to load. */
    fun getDelayMillis(): Long = configProvider.adConfig.interstitialAdTimeoutInMs.toLong()
}
