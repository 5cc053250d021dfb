/*
 * Thin view model over the session, the config, the review service and two tasks. Sign-out and
 * profile deletion each run one task. The guest, name, e-mail and subscription answers come
 * straight from the session, and the account page URL is taken from the config once.
 */
package app.account

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    private val qubAuthenticationService: SessionApi,
    propertiesService: PreferenceStore,
    private val disconnectUseCase: Job,
    private val deleteProfileUseCase: Task2,
    configService: ConfigProvider,
    webviewUtils: AuthUrlBuilder,
    connectDisconnectRedirectionService: ConnectionNavigator2,
    private val appReviewService: AppReviewApi,
) : ViewModel() {

    /**
     * Read once at construction, so the account page stays what the config held when this view
     * model was created.
     */
    private val connectUrl = configService.appVersion.url

    /** The page the account screen opens; by default the sign-in portal. */
    open fun getCurrentUrl(): String = connectUrl

    /**
     * The fragment calls this only after the delete page has returned RESULT_OK.
     */
    open fun deleteProfile() {
        deleteProfileUseCase.execute()
    }

    open fun disconnect() {
        disconnectUseCase.execute()
    }

    /** Model name of this device, as shown on the account screen. */
    open fun getDeviceName(): String = Build.MODEL

    /**
     * True when no user is signed in (the session holds no refresh token): the profile screen then
     * shows its guest block.
     */
    open fun isGuest(): Boolean = qubAuthenticationService.isGuest()

    open fun getUserName(): String = qubAuthenticationService.getUserName()

    open fun getUserEmail(): String = qubAuthenticationService.getUserEmail()

    /** Whether the signed-in user holds any subscription (the carrier-client block). */
    open fun hasSubscription(): Boolean = qubAuthenticationService.getSubscriptions().isNotEmpty()

    /** Version name and build number of this build, as the account URL also sends it. */
    open fun getAppVersion(): String = "3.33.2 (2025041701)"

    /** Asks the review service for its in-app review dialog, run in this view model's scope. */
    open fun requestAppReview() {
        // The service receives viewModelScope before each dialog request, so anything it launches
        // there ends when this view model is cleared.
        appReviewService.setCoroutineScope(viewModelScope)
        appReviewService.showAppReviewDialog()
    }
}
