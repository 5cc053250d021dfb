/*
 * Ends the session in a coroutine and sets `disconnected` to true when it finishes. Exceptions are
 * logged rather than rethrown, so observers are notified even on failure. `getDisconnectUri`
 * returns the session's login URI.
 */
package connect

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.Logger
import app.session.SessionApi

class DisconnectViewModel(
    private val authenticationService: SessionApi,
    private val loggerService: Logger
) : ViewModel() {

    val disconnected = MutableLiveData<Boolean>()

    fun getDisconnectUri(): Uri? {
        return authenticationService.getLoginUri()
    }
    fun disconnect() {
        viewModelScope.launch {
            try {
                authenticationService.disconnect()
            } catch (e: Exception) {
                loggerService.error(e, "disconnect: ")
            } finally {
                disconnected.value = true
            }
        }
    }

}
