/*
 * Turns ConnectivityManager data into NetworkState values. getNetworkState reads the active
 * network once on demand. A default-network callback pushes later changes through the base class's
 * dispatchChange. Callers should call subscribe before unsubscribe. The same callback object is
 * used for both, because unregistering needs the instance that was registered.
 */
package com.zalvivio.core.utils.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider.NetworkState
import com.zalvivio.core.utils.connectivity.base.ConnectivityProviderBaseImpl

class ConnectivityProviderImpl(private val cm: ConnectivityManager) : ConnectivityProviderBaseImpl() {

    private val networkCallback = ConnectivityCallback()

    override fun getNetworkState(): NetworkState {
        // A null activeNetwork or null capabilities gives NotConnectedState. activeNetwork is read
        // again below, so it can differ from the network queried here.
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)

        return if (networkCapabilities != null) {
            NetworkState.ConnectedState.Connected(
                networkCapabilities,
                cm.activeNetwork
            )
        } else {
            NetworkState.NotConnectedState
        }
    }

    override fun subscribe() {
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unsubscribe() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    inner class ConnectivityCallback(

    ) : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            // Every capability change is reported as Connected with the new capabilities, even one
            // that drops validation. Only onLost reports NotConnectedState.
            dispatchChange(NetworkState.ConnectedState.Connected(capabilities, network))
        }

        override fun onLost(network: Network) {
            dispatchChange(NetworkState.NotConnectedState)
        }
    }
}
