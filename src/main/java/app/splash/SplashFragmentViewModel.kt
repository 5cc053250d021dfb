/*
 * Reads the stored connected flag on each load call and publishes it on result for the splash to
 * route on.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import app.prefs.isConnected

/**
 * Tells the splash destination whether the user has an account session: true goes home, false
 * to the connection screen. The session manager stores the connected flag on each sign-in or
 * sign-out.
 */
class SplashFragmentViewModel(
    private val preferences: PreferenceStore
) : ViewModel() {

    private val mutableResult = MutableLiveData<Boolean>()

    val result: LiveData<Boolean>
        get() = mutableResult

    fun load() {
        // Assigned through value, so load must be called on the main thread; the preference is
        // read synchronously.
        mutableResult.value = preferences.isConnected()
    }
}
