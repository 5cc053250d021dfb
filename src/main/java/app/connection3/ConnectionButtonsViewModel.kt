/*
 * Backs the connection buttons with session state, analytics, feature flags and navigation.
 * Construction starts collecting the session's loggedInFlow in viewModelScope. Each emission first
 * loads account profiles for the current session and is then posted to loginState. guestLogin also
 * writes loginState, with isAuthenticated(), so observers get one stream from both sources. The
 * collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
 */
package app.connection3

import app.user.AccountProfilesFetcher
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import tracking.AnalyticsEventService
import tracking.AnalyticsService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionApi
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.analytics.SegmentTrackingObject
import feature.FeatureParams
import app.feature.FeatureChecker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.prefs.PreferenceStore

open class ConnectionButtonsViewModel(
    private val segmentTrackingObject: SegmentTrackingObject,
    private val analyticsService: AnalyticsService,
    private val analyticsEventService: AnalyticsEventService,
    private val propertiesService: PreferenceStore,
    private val qubAuthenticationService: SessionApi,
    private val featureFlagService: FeatureChecker,
    private val connectDisconnectRedirectionService: ConnectionNavigator2,
    private val getUserAccountProfilesUseCase: AccountProfilesFetcher?,
) : ViewModel() {

        private val _loginState = MutableLiveData<Boolean>()
        val loginState: LiveData<Boolean>
            get() = _loginState

        val navController: NavBackStackEntry?
            get() = connectDisconnectRedirectionService.navController

        init {
            observeLoginFlow()
        }

        private fun observeLoginFlow() {
            viewModelScope.launch {
                qubAuthenticationService.loggedInFlow.collect(LoginStateCollector())
            }
        }

        /**
         * Reads the "visitor" feature flag on each call.
         */
        fun isVisitorModeEnabled() = featureFlagService.isEnabled(FeatureParams("visitor"))

        fun guestLogin() {
            viewModelScope.launch {
                // viewModelScope runs on the main thread, which assigning LiveData.value requires.
                _loginState.value = qubAuthenticationService.isAuthenticated()
            }
        }

        /**
         * Null actions are skipped; others go out as ACTION events with a null third argument, the
         * same call trackSecondaryAction makes.
         */
        fun trackPrimaryAction(action: String?) {
            action?.let { analyticsService.trackEvent(EventType.ACTION, action, null) }
        }

        fun trackSecondaryAction(action: String?) {
            action?.let { analyticsService.trackEvent(EventType.ACTION, action, null) }
        }

        fun startConnectRedirection(navController: NavController) {
            connectDisconnectRedirectionService.redirect(navController)
        }

        fun sendAnalyticsEvent() {
            analyticsEventService.onLogin()
        }

        private inner class LoginStateCollector : FlowCollector<Boolean> {
            // Loads the session's account profiles before publishing the login state.
            override suspend fun emit(value: Boolean) {
                // With no session, no uuid or no fetcher, profiles are skipped but the state is
                // still published; an exception from execute ends the collection before the state
                // is set.
                qubAuthenticationService.getSession()?.uuid?.let { accountId ->
                    if (getUserAccountProfilesUseCase != null) {
                        getUserAccountProfilesUseCase.execute(accountId, true)
                    }
                }
                _loginState.value = value
            }
        }
    }
