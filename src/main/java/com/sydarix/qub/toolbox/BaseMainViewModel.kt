package com.sydarix.qub.toolbox

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics3.Initializable
import app.config.ConfigProvider
import app.incentive.IncentiveConnectionService
import app.message.MessageBus
import app.network.api.AppUpdateApi
import app.network.api.CarrierApi
import app.network.api.VersionApi
import app.network2.ConnectionStatusProvider
import app.player2.PlayerStateListener
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.review.AppReviewApi
import app.session.SessionApi
import app.task.Job
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import command.Executable
import interstitial.InterstitialAdController
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import java.io.File

/**
 * View model of the main activity: what BaseMainActivity calls on top of
 * [BaseMainActivityViewModel] (start-up loading, session, rooted-device check, mini player state,
 * review prompt and push topics). The constructor takes the same arguments in the same order.
 */
@ExperimentalCoroutinesApi
abstract class BaseMainViewModel(
    private val qubAuthenticationService: SessionApi,
    getVersionStatusUseCase: VersionApi,
    appUpdateSaveUserResponseUseCase: AppUpdateApi,
    private val configService: ConfigProvider,
    connectivityService: ConnectionStatusProvider,
    appUtility: Availability,
    private val propertiesService: PreferenceStore,
    shouldDisconnectUseCase: Executable,
    disconnectUseCase: Job,
    private val queuePlayerService: PlaylistPlayer,
    familyTypeEnum: FamilyTypeEnum,
    appName: String,
    userUseCase: CarrierApi,
    messagingService: MessageBus,
    appReviewService: AppReviewApi,
    incentiveConnectionService: IncentiveConnectionService?,
    analyticsInteractorInjector: Initializable?,
    foregroundNotifier: ContentLoader,
    loadInterstitialAdService: InterstitialAdController
) : BaseMainActivityViewModel(
    qubAuthenticationService,
    getVersionStatusUseCase,
    appUpdateSaveUserResponseUseCase,
    configService,
    connectivityService,
    appUtility,
    propertiesService,
    shouldDisconnectUseCase,
    disconnectUseCase,
    queuePlayerService,
    familyTypeEnum,
    appName,
    userUseCase,
    messagingService,
    appReviewService,
    incentiveConnectionService,
    analyticsInteractorInjector,
    foregroundNotifier,
    loadInterstitialAdService
) {

    /** True while the player holds something to show in the mini player. */
    val miniPlayerVisibility = MutableLiveData<Boolean>()

    /** Emits when the player is released. */
    val playerClosed = MutableLiveData<Unit>()

    private val playerStateListener = object : PlayerStateListener {
        override fun onPlayerStateChanged(state: PlayerState, completedMediaItem: MediaItem?) {
            when (state) {
                PlayerState.PLAYING, PlayerState.PAUSED, PlayerState.BUFFERING ->
                    miniPlayerVisibility.postValue(queuePlayerService.getNextTrack() != null)
                PlayerState.RELEASED -> {
                    miniPlayerVisibility.postValue(false)
                    playerClosed.postValue(Unit)
                }
                else -> {}
            }
        }
    }

    /** Push topics from the remote configuration. */
    val notificationTopics: List<String>
        get() = configService.remoteConfig.notificationTopics

    /** Page opened in the internal webview when the user declines to rate the app. */
    val reviewFeedbackUrl: String
        get() = configService.analyticsConfig.feedbackUrl

    /** A link is handled only when the intent carries one. */
    fun isDeepLink(url: String?): Boolean = !url.isNullOrBlank()

    /**
     * Looks for the su binary in the usual places and for a test-keys build.
     */
    fun isDeviceRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return ROOT_PATHS.any { File(it).exists() }
    }

    /**
     * Renews a signed-in user's session (one that holds a refresh token). A refused renewal ends
     * the session through [close]; guests and signed-out users have nothing to renew.
     */
    fun refreshSession() {
        if (qubAuthenticationService.getSession()?.refreshToken.isNullOrEmpty()) return
        viewModelScope.launch {
            runCatching { qubAuthenticationService.refreshSession() }
        }
    }

    fun clearSession() {
        qubAuthenticationService.forgetSession()
    }

    fun fetchConfiguration() {
        viewModelScope.launch {
            runCatching { configService.refresh() }
        }
    }

    fun fetchUserProfile() {
        viewModelScope.launch {
            runCatching { qubAuthenticationService.restoreSession() }
        }
    }

    /**
     * Start-up work once the main UI is shown: session listeners, analytics, connectivity,
     * the app-open count for the review prompt and the offline-limit check.
     */
    fun initApplication() {
        subscribeToAuth()
        initAnalytics()
        initDequeueOfflineReportingWhenConnected()
        incrementAppOpenedCount()
        requestDisconnectIfNeeded()
    }

    /** Follows the player so the mini player can be shown or hidden. */
    fun loadAccount() {
        queuePlayerService.addListener(playerStateListener)
    }

    override fun onCleared() {
        // The player outlives this view model: the listener added in loadAccount goes with it.
        queuePlayerService.removeListener(playerStateListener)
        super.onCleared()
    }

    /** The prompt was closed without an answer: it counts as one more view. */
    fun onReviewPromptDismissed() {
        val viewed = propertiesService.getInt(APP_REVIEW_VIEWED_COUNT, 0) ?: 0
        propertiesService.putInt(APP_REVIEW_VIEWED_COUNT, viewed + 1)
    }

    private companion object {
        const val APP_REVIEW_VIEWED_COUNT = "APP_REVIEW_VIEWED_COUNT"
        val ROOT_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su",
        )
    }
}
