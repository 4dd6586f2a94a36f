/*
 * Reports connectivity only while observed. onActive sets the current status at once and registers
 * a default-network callback, and onInactive unregisters it. Every status, from either path, is
 * built by statusOf from the network capabilities.
 */
package com.zalvivio.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import androidx.lifecycle.LiveData
import com.zalvivio.core.model.response.ConnectionStatusModel

/**
 * The current connection while observed: whether a network is up, whether it reaches the
 * internet, whether it is Wi-Fi and, on Wi-Fi, its frequency in MHz (-1 otherwise).
 */
class ConnectionLiveData(context: Context) : LiveData<ConnectionStatusModel>() {

    private val cm = context.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            // postValue is used because network callbacks run off the main thread.
            postValue(statusOf(capabilities))
        }

        override fun onLost(network: Network) {
            // onLost carries no capabilities, so the status is read again from the network now
            // active. When no network is active, statusOf gives the default status.
            postValue(statusOf(cm.getNetworkCapabilities(cm.activeNetwork)))
        }
    }

    override fun onActive() {
        super.onActive()
        // onActive runs on the main thread, so value is set directly and observers get a status
        // before the first callback.
        value = statusOf(cm.getNetworkCapabilities(cm.activeNetwork))
        cm.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        super.onInactive()
        cm.unregisterNetworkCallback(callback)
    }

    private fun statusOf(capabilities: NetworkCapabilities?): ConnectionStatusModel {
        if (capabilities == null) return ConnectionStatusModel()
        val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        // Frequency is read from the Wi-Fi transport info, which exists from Android Q; all other
        // cases give -1.
        val frequency = if (isWifi && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (capabilities.transportInfo as? WifiInfo)?.frequency ?: -1
        } else -1
        return ConnectionStatusModel(
            isAvailable = true,
            hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            isWifiConn = isWifi,
            frequency = frequency,
        )
    }
}
