/*
 * Contract for connectivity watchers. Listeners receive NetworkState values as the network
 * changes, and getNetworkState answers the current state on demand. A state is either not
 * connected or connected with the network's capabilities. createProvider builds the standard
 * implementation from a context.
 */
package com.zalvivio.core.utils.connectivity.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.zalvivio.core.utils.connectivity.ConnectivityProviderImpl

/**
 * Watches the default network and tells its listeners each change of state; a new listener gets
 * the current state at once.
 */
interface ConnectivityProvider {

    interface ConnectivityStateListener {
        fun onStateChange(state: NetworkState)
    }

    fun addListener(listener: ConnectivityStateListener)

    fun removeListener(listener: ConnectivityStateListener)

    fun getNetworkState(): NetworkState

    sealed class NetworkState {
        object NotConnectedState : NetworkState()

        sealed class ConnectedState(val hasInternet: Boolean) : NetworkState() {
            /**
             * hasInternet is fixed when the state is built, from the INTERNET capability of the
             * given capabilities.
             */
            data class Connected(val capabilities: NetworkCapabilities, val network: Network?) :
                ConnectedState(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }
    }

    companion object {
        fun createProvider(context: Context): ConnectivityProvider {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return ConnectivityProviderImpl(cm)
        }
    }
}
