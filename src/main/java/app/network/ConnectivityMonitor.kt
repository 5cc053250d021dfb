/*
 * Tracks whether any network with both the internet and validated capabilities is up, and exposes
 * that as a StateFlow. The constructor registers a callback for such networks. The callback
 * records each network that reports both capabilities and sets the flag to true. When a network is
 * lost, the callback removes it and recomputes the flag from the networks that remain. The flag
 * starts false until the first report arrives, and isConnected() asks the injected checker rather
 * than reading this flag.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.network2.ConnectionStatusProvider
import app.network2.ConnectivityChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val connectionUtils: ConnectivityChecker
) : ConnectionStatusProvider {

    private val connectedState = MutableStateFlow<Boolean>(false)
    override fun observeConnected(): StateFlow<Boolean> = connectedState.asStateFlow()

    private val callback = ConnectivityCallback()

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().apply {
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }.build(),
            callback
        )
    }

    override fun isConnected(): Boolean =
        connectionUtils.checkConnectivity(connectivityManager)

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        // Holds each network reported with both capabilities, so losing one of two such networks
        // still leaves the flag true.
        private val validatedNetworks = mutableSetOf<Network>()

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                validatedNetworks.add(network)
                connectedState.value = true
            }
        }

        // Losing a network clears the flag only when no other validated network remains.
        override fun onLost(network: Network) {
            validatedNetworks.remove(network)
            connectedState.value = validatedNetworks.isNotEmpty()
        }
    }
}
