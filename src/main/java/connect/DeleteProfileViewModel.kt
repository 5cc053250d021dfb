/*
 * Forgets the local session when a channel event arrives, then sets `profileDeleted` to true
 * whether `forgetSession` succeeded or not. `removeSocketListener` resets the optional channel
 * manager and installs `connectSocketListener`. Deletion can only be triggered after that call,
 * and a null manager means no listener is ever registered.
 */
package connect

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.StringListener
import app.channels.ChannelManager
import kotlinx.coroutines.launch
import app.logging.Logger
import app.session.SessionApi

class DeleteProfileViewModel(
    private val authenticationService: SessionApi,
    private val loggerService: Logger,
    private val qubSocketService: ChannelManager?
) : ViewModel() {

    val profileDeleted = MutableLiveData<Boolean>()

    /**
     * The event name is ignored: any value received starts the deletion coroutine.
     */
    private val connectSocketListener = object : StringListener {
        override fun onValue(socketEventName: String) {
            viewModelScope.launch {
                try {
                    authenticationService.forgetSession()
                } catch (e: Exception) {
                    loggerService.error(e, "delete profile: ")
                } finally {
                    profileDeleted.value = true
                }
            }
        }
    }

    fun getProfileUri(): Uri? {
        return authenticationService.getLogoutUri()
    }

    fun removeSocketListener() {
        qubSocketService?.reset()
        qubSocketService?.setCallback(connectSocketListener)
    }

}
