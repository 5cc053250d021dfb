/*
 * Test step for an AppStart: builds capabilities with internet and validated set and hands them
 * once to each callback already registered with the shadow ConnectivityManager, so it must run
 * after the app registers its callbacks.
 */
package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device reports its active network as validated for internet access to the network callbacks
 * the app registered, as a device does right after registration (Robolectric doesn't call them).
 */
fun AppStart.validatedNetwork() {
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).networkCallbacks.toList().forEach {
        // Throws NullPointerException, failing the test, when the shadow reports no active
        // network.
        it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
    }
}
