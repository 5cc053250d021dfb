/*
 * Decides from a ConnectivityManager whether the device has connectivity.
 */
package app.network2

import android.net.ConnectivityManager

interface ConnectivityChecker {
    fun checkConnectivity(connectivityManager: ConnectivityManager): Boolean
}
