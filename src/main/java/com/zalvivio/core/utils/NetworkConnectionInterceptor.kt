/*
 * Stops each OkHttp request before it is sent when the active network has no Wi-Fi, cellular or
 * Ethernet transport, and throws NoInternetException instead. Both branches first pass the result
 * to sendNotify under the same key: false when offline and true when online.
 */
package com.zalvivio.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import okhttp3.Interceptor
import okhttp3.Response

open class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network or no capabilities counts as offline. So does a network that
        // reports only some other transport, such as Bluetooth or VPN.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable(context)) {
            sendNotify("IsNetworkResolved",false)
            // This is an IOException, so OkHttp reports it to the caller as a failed call.
            throw NoInternetException("Make sure you have an active data connection..")
        } else {
            sendNotify("IsNetworkResolved",true)
            return chain.proceed(chain.request())
        }
    }

}
