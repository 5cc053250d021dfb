/*
 * Extends the account view model so that both disconnecting and deleting the profile stop the
 * playlist player first. It also reads two values from the remote config once, at construction.
 * The account URL gets an app version query appended and is returned as the current URL. The
 * config's url is returned as the device name.
 */
package settings2

import app.account.AccountViewModel
import app.config.ConfigProvider
import app.connection3.ConnectionNavigator2
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.review.AppReviewApi
import app.session.SessionApi
import app.task.Job
import app.task.Task2
import app.viewutils.AuthUrlBuilder

class AccountSettingsViewModel(
    private val queuePlayerService: PlaylistPlayer,
    private val configService: ConfigProvider,
    qubAuthenticationService: SessionApi,
    propertiesService: PreferenceStore,
    disconnectUseCase: Job,
    deleteProfileUseCase: Task2,
    webviewUtils: AuthUrlBuilder,
    connectDisconnectRedirectionService: ConnectionNavigator2,
    appReviewService: AppReviewApi
) : AccountViewModel(
    qubAuthenticationService,
    propertiesService,
    disconnectUseCase,
    deleteProfileUseCase,
    configService,
    webviewUtils,
    connectDisconnectRedirectionService,
    appReviewService
) {
    private var currentUrl2 = configService.remoteConfig.url

    /**
     * This value is computed once when the view model is created, so later remote config changes
     * are not picked up, and the version in the query is a fixed literal.
     */
    private val appUrl = configService.remoteConfig.accountUrl + "?qubappversion=3.33.2(2025041701)"

    override fun getCurrentUrl(): String {
        return appUrl
    }

    override fun deleteProfile() {
        // Playback stops before the parent's profile deletion runs.
        queuePlayerService.stop()
        super.deleteProfile()
    }

    override fun disconnect() {
        // Playback stops before the parent's disconnect logic runs.
        queuePlayerService.stop()
        super.disconnect()
    }

    override fun getDeviceName(): String {
        return currentUrl2
    }
}
