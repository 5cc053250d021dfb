/*
 * Turns session, config, messaging, review, incentive, connectivity and foreground events into
 * LiveData fields that the main screen observes, and gates review, interstitial, incentive,
 * carrier and version-check actions on session state and on a feature availability flag read once
 * at construction. The init block starts four collectors in viewModelScope, and each one lasts
 * until the view model is cleared. Auth listeners are added only when subscribeToAuth is called,
 * and onCleared removes them.
 */
package com.sydarix.qub.toolbox

import app.analytics3.Initializable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import command.Executable
import app.config.AnalyticsConfigDto
import app.config.ConfigProvider
import app.network2.ConnectionStatusProvider
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionService
import interstitial.InterstitialAdController
import kotlinx.coroutines.launch
import app.message.MessageBus
import app.message.QubMessage
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.prefs.resetConnected
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.review.AppReviewApi
import app.sync.Callbacks
import app.sync.Syncable
import app.task.Job
import app.network.api.AppUpdateApi
import app.network.api.CarrierApi
import app.network.api.VersionApi
import app.version3.AppCheckVersionViewModel

/**
 * The version, update, family and app-name arguments go only to the superclass. When
 * incentiveConnectionService or analyticsInteractorInjector is null, their safe calls make
 * incentive collection, status fetching and analytics init do nothing.
 */
@ExperimentalCoroutinesApi
abstract class BaseMainActivityViewModel(
    private val qubAuthenticationService: SessionApi,
    getVersionStatusUseCase: VersionApi,
    appUpdateSaveUserResponseUseCase: AppUpdateApi,
    private val configService: ConfigProvider,
    private val connectivityService: ConnectionStatusProvider,
    appUtility: Availability,
    private val propertiesService: PreferenceStore,
    private val shouldDisconnectUseCase: Executable,
    private val disconnectUseCase: Job,
    private val queuePlayerService: PlaylistPlayer,
    familyTypeEnum: FamilyTypeEnum,
    appName: String,
    private val userUseCase: CarrierApi,
    private val messagingService: MessageBus,
    private val appReviewService: AppReviewApi,
    private val incentiveConnectionService: IncentiveConnectionService?,
    private val analyticsInteractorInjector: Initializable?,
    private val foregroundNotifier: ContentLoader,
    private val loadInterstitialAdService: InterstitialAdController
) : AppCheckVersionViewModel(
    getVersionStatusUseCase,
    appUpdateSaveUserResponseUseCase,
    configService,
    familyTypeEnum,
    appName
), Syncable, Callbacks {

    init {
        // The review service gets the same scope as this view model, so it shares the view model's
        // lifetime.
        appReviewService.setCoroutineScope(viewModelScope)

        // Each bus message replaces the last one, so an observer sees only the latest value.
        // Setting value directly relies on viewModelScope running on the main thread.
        viewModelScope.launch {
            messagingService.messages.collect {
                mutableMessages.value = it
            }
        }

        viewModelScope.launch {
            incentiveConnectionService?.configurationFlow()?.collect {
                // Incentive configurations that arrive while a user is signed in or the app
                // version is disabled are dropped, not stored for later.
                if (isSessionReady()) {
                    incentiveConnectionState.value = it
                }
            }
        }

        viewModelScope.launch {
            // Every review event, whatever it carries, becomes a bare Unit on refreshSignal. This
            // is the same signal incrementAppOpenedCount uses.
            appReviewService.observeEvents().collect {
                refreshSignal.value = Unit
            }
        }

        viewModelScope.launch{
            // Each foreground notification checks the next track and ad readiness again at that
            // moment.
            foregroundNotifier.observe().collect {
                if(shouldShowInterstitial()){
                    loadInterstitialAdService.show(viewModelScope)
                }
            }
        }
    }

    private val mutableMessages = MutableLiveData<QubMessage>()
    val messages: LiveData<QubMessage> = mutableMessages
    val readyState = MutableLiveData<Boolean>()
    val disconnectRequired = MutableLiveData<Boolean>()

    val refreshSignal = MutableLiveData<Unit>()

    /**
     * This is captured once, so later changes to appUtility.isAvailable are not seen by any check
     * here.
     */
    private val isFeatureEnabled = appUtility.isAvailable

    val loadingState = MutableLiveData<Boolean>()

    val incentiveConnectionState = MutableLiveData<IncentiveConfiguration>()

    val interstitialAdState = loadInterstitialAdService.adState

    val navigationEvents = MutableLiveData<Unit>()

    private fun isGuest(): Boolean = qubAuthenticationService.isGuest()
    private fun isSessionReady(): Boolean {
        // For example, a guest with incentiveConnectionEnabled true gives true. A logged-in user
        // gives false whatever the flag is.
        return isGuest() && configService.appVersion.incentiveConnectionEnabled
    }
    // Interstitials are not shown while video content is playing
    private fun shouldShowInterstitial(): Boolean {
        val nextTrack = queuePlayerService.getNextTrack()
        // A null next track also counts as not video, so an empty queue does not block an
        // interstitial.
        val isNotVideo =  nextTrack !is VideoDto
                && nextTrack !is VideoStreamDto
        return loadInterstitialAdService.isReady() && isNotVideo
    }

    fun hideReviewDialog() {
        propertiesService.setBoolean("APP_REVIEW_USER_HAS_ANSWERED", true)
    }

    fun resetReview() {
        propertiesService.putInt2("APP_REVIEW_VIEWED_COUNT", 0)
        propertiesService.setInt("APP_REVIEW_APP_OPENED_COUNT", 0)
    }

    fun incrementAppOpenedCount() {
        // A missing or null count is taken as 0, so a stored 4 becomes 5 and a fresh install
        // stores 1.
        propertiesService.putInt2("APP_REVIEW_APP_OPENED_COUNT", (propertiesService.getInt("APP_REVIEW_APP_OPENED_COUNT", 0) ?: 0) + 1)

        // Check if we should show the dialog
        if (appReviewService.shouldShowDialog()) {
            refreshSignal.value = Unit // LiveData to trigger dialog
        }
    }

    /**
     * A logged-in user may always open the page. Otherwise the url must contain "connect", and a
     * null url gives false.
     */
    fun canLaunchConnectPage(url: String?): Boolean =
        isAuthenticatedAndLoggedIn() || url?.contains("connect") == true

    fun getConfig(): AnalyticsConfigDto = configService.channels

    fun getBaseUrl() = configService.channels.brightcoveAccountId

    fun getReviewService(): AppReviewApi {
        return appReviewService
    }

    /**
     * Only the flag names are returned, in the map's own iteration order. Their values are
     * dropped.
     */
    fun getSettingValues(): List<String> = configService.settings.featureFlagsMap.keys.toList()

    open fun disconnectNow() {
        disconnectUseCase.execute()
    }

    fun initAnalytics() {
        analyticsInteractorInjector?.init()
    }

    open fun subscribeToAuth() {
        qubAuthenticationService.addStateListener(this)
        qubAuthenticationService.addSessionListener(this)
    }

    fun initDequeueOfflineReportingWhenConnected() {
        // Each call starts another collector, so calling it twice posts every connectivity change
        // twice. postValue lets emissions come from any thread.
        viewModelScope.launch {
            connectivityService.observeConnected().collect {
                loadingState.postValue(it)
            }
        }
    }

    open fun isAuthenticatedAndLoggedIn(): Boolean = qubAuthenticationService.isLoggedIn()

    fun isFeatureEnabledState() = isFeatureEnabled

    fun onIncentiveConnectionScreenNavigate() {
        // Guests with incentives enabled are the only users who trigger a fetch. Any result
        // reaches incentiveConnectionState only through the collector started in init.
        if (isSessionReady()) {
            viewModelScope.launch {
                incentiveConnectionService?.fetchStatus()
            }
        }
    }

    override fun close() {
        // Clears the stored connected state before signalling readyState, so observers of
        // readyState see the cleared preference.
        propertiesService.resetConnected()
        readyState.value = true
    }


    override fun onStop() {}

    override fun onStart() {
        // Every start runs the disconnect job without checking shouldDisconnectUseCase, then emits
        // a navigation event.
        disconnectUseCase.execute()
        navigationEvents.value = Unit
    }


    fun updatePermissions(
        mobileCountryCode: String, mobileNetworkCode: String, mobileNetworkName: String
    ) {
        // Carrier support is checked only for signed-in users with both codes present; the
        // network name may be empty.
        if (!isGuest() && mobileCountryCode.isNotEmpty() && mobileNetworkCode.isNotEmpty()) {
            viewModelScope.launch {
                userUseCase.checkCarrierSupport(mobileCountryCode, mobileNetworkCode, mobileNetworkName)
            }
        }
    }

    override suspend fun refresh() { }

    fun requestDisconnectIfNeeded() {
        // When the feature is available, disconnectRequired keeps its previous value and the use
        // case is not run.
        if (!isFeatureEnabled) {
            disconnectRequired.value = shouldDisconnectUseCase.execute()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes subscribeToAuth.
        qubAuthenticationService.removeStateListener(this)
        qubAuthenticationService.removeSessionListener(this)
    }

    override fun checkVersion(s: String?) {
        // The version check is forwarded only when the feature is unavailable and the user is
        // logged in. Otherwise the call is ignored.
        if (!isFeatureEnabled && qubAuthenticationService.isLoggedIn()) {
            super.checkVersion(s)
        }
    }

    companion object
}
