package app.account

import android.os.Build
import androidx.lifecycle.ViewModel
import app.config.ConfigProvider
import app.connection3.ConnectionNavigator2
import app.prefs.PreferenceStore
import app.review.AppReviewApi
import app.session.SessionApi
import app.task.Job
import app.task.Task2
import app.viewutils.AuthUrlBuilder

/**
 * Base of the account settings screen's view model: signing out runs [disconnectUseCase] (the
 * account logout task), deleting the profile runs [deleteProfileUseCase] (the logout task that
 * forgets the sessions).
 */
open class AccountViewModel(
    qubAuthenticationService: SessionApi,
    propertiesService: PreferenceStore,
    private val disconnectUseCase: Job,
    private val deleteProfileUseCase: Task2,
    configService: ConfigProvider,
    webviewUtils: AuthUrlBuilder,
    connectDisconnectRedirectionService: ConnectionNavigator2,
    appReviewService: AppReviewApi,
) : ViewModel() {

    private val connectUrl = configService.appVersion.url

    /** The page the account screen opens; by default the sign-in portal. */
    open fun getCurrentUrl(): String = connectUrl

    open fun deleteProfile() {
        deleteProfileUseCase.execute()
    }

    open fun disconnect() {
        disconnectUseCase.execute()
    }

    /** Model name of this device, as shown on the account screen. */
    open fun getDeviceName(): String = Build.MODEL
}
