/*
 * Mirrors the session service's logged-in flow into a LiveData that screens can observe.
 * Collection starts when the view model is created and runs in viewModelScope, so it stops when
 * the view model is cleared.
 */
package app.connection3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.popup.ExclusiveContentService
import app.session.SessionApi
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.launch

abstract class LoginAwareViewModel(
    exclusiveContentDialogService: ExclusiveContentService,
    private val qubAuthenticationService: SessionApi,
) : BaseViewModel(
    exclusiveContentDialogService = exclusiveContentDialogService,
) {

    /**
     * Holds no value until the flow first emits, so observers get nothing before then.
     */
    private val _loginState = MutableLiveData<Boolean>()

    val loginState: LiveData<Boolean> = _loginState

    init {
        observeLoginFlow()
    }

    private fun observeLoginFlow() {
        viewModelScope.launch {
            qubAuthenticationService.loggedInFlow.collect {
                // Setting value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                _loginState.value = it
            }
        }
    }
}
