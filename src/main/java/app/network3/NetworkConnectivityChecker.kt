/*
 * Reports internet reachability as one boolean, reading the manager's active network and its
 * capabilities again at every call.
 */
package app.network3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network2.ConnectivityChecker

/**
 * Checks the active network of the given ConnectivityManager: connected when it offers internet
 * access. Bound as the app's [ConnectivityChecker] (app/di/NotificationSingleDef.kt).
 */
class NetworkConnectivityChecker : ConnectivityChecker {

    override fun checkConnectivity(connectivityManager: ConnectivityManager): Boolean {
        // No active network, or no capabilities reported for it, counts as not connected.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
