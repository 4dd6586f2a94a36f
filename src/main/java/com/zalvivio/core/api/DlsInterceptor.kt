/*
 * Rewrites each request's URL to the host of the current network mode, then lets the parent
 * interceptor's connection check handle it. intercept asks urlForCurrentMode for the target URL.
 * Only when that URL differs does it give the parent a chain whose request is the rewritten one.
 * The stored hosts and the mode are read again on every request, so a change of mode applies from
 * the next call.
 */
package com.zalvivio.core.api

import android.content.Context
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.NetworkConnectionInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The connection check of NetworkConnectionInterceptor, plus the network mode: each request goes
 * to the host of the mode in use. In DLS mode (preference network_mode 2) a request to the cloud
 * host (base_url_host / base_url_host_new) is sent to the DLS host (dls_base_url_host /
 * dls_base_url_host_new); in cloud mode (1, the default) a request to a DLS host goes back to the
 * cloud host. Hosts are kept without scheme and may carry a port and a path; a host stored with its
 * scheme (or, for a DLS host, the full dls_base_url / dls_base_url_new beside it) also gives the
 * scheme; otherwise the request keeps its own.
 */
class DlsInterceptor(context: Context) : NetworkConnectionInterceptor(context) {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = urlForCurrentMode(request.url)
        // An unchanged URL goes through on the original chain, and no request is rebuilt.
        if (url == request.url) return super.intercept(chain)
        val routed = request.newBuilder().url(url).build()
        // Delegation keeps every other chain member as it is; only request() is replaced, so the
        // parent reads the routed request.
        return super.intercept(object : Interceptor.Chain by chain {
            override fun request() = routed
        })
    }

    private fun urlForCurrentMode(url: HttpUrl): HttpUrl {
        val preference = PreferenceManager.instance
        val cloud = listOf("base_url_host", "base_url_host_new").map { preference.getString(it, "").orEmpty() }
        // The DLS hosts are stored without scheme; the full DLS addresses beside them give it.
        val dls = listOf("dls_base_url_host" to "dls_base_url", "dls_base_url_host_new" to "dls_base_url_new")
            .map { (host, full) ->
                val address = preference.getString(host, "").orEmpty()
                val scheme = preference.getString(full, "").orEmpty().substringBefore("://", "")
                if (scheme.isNotEmpty() && !address.contains("://")) "$scheme://$address" else address
            }
        // Pairs match by position: the plain keys pair with each other and the _new keys pair with
        // each other. The mode decides which side is the source.
        val routes = if (preference.getInt("network_mode", 1) == 2) cloud.zip(dls) else dls.zip(cloud)

        val address = url.toString().substringAfter("://")
        // Empty or self-mapping pairs are dropped and longer sources are tried first. A source
        // matches only the whole address or a prefix followed by / or ?, so cloud.example does not
        // catch cloud.example2.
        val route = routes
            .map { (from, to) -> withoutScheme(from) to to }
            .filter { (from, to) -> from.isNotEmpty() && withoutScheme(to).isNotEmpty() && from != withoutScheme(to) }
            .sortedByDescending { (from, _) -> from.length }
            .firstOrNull { (from, _) -> address == from || address.startsWith("$from/") || address.startsWith("$from?") }
            ?: return url

        val (from, to) = route
        val scheme = if (to.contains("://")) to.substringBefore("://") else url.scheme
        return "$scheme://${withoutScheme(to)}${address.substring(from.length)}".toHttpUrlOrNull() ?: url
    }

    /**
     * A value without :// comes back whole, because substringAfter returns the input when the
     * delimiter is missing.
     */
    private fun withoutScheme(host: String): String = host.substringAfter("://").trimEnd('/')
}
