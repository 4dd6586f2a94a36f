/*
 * Builds server addresses on demand: every value is a getter with nothing cached. Each read
 * recomputes from the system property and, for the lower-case getters, from the current
 * preferences.
 */
package mam.reader.ilibrary

import com.zalvivio.core.preference.PreferenceManager

/**
 * Where the app's servers are. Every server's base URL derives from one setting, the JVM system
 * property `ilibrary.backend` (default http://127.0.0.1:8765/), each base under its own path
 * prefix; the website is a fixed address.
 * The upper-case values are the cloud addresses; the lower-case getters return the stored `dls_*`
 * address while the app is in DLS mode (preference network_mode == 2) and the cloud one otherwise.
 */
object AppConfig {

    /** Read on every use, so a test may point the app at a stand-in started on any port. */
    private val BACKEND: String
        get() = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/")
            .let { if (it.endsWith("/")) it else "$it/" }

    /**
     * BACKEND always ends in a slash, so a property value without one still gets a single
     * separator: a base of the form host:port becomes host:port/v1/ here.
     */
    val BASE_URL: String get() = BACKEND + "v1/"
    val BASE_URL_NEW: String get() = BACKEND + "v2/"
    private val BASE_AUTH: String get() = BACKEND + "auth/"
    val MCCP_AGENT_URL: String get() = BACKEND + "mccp/"
    private val STORAGE_CLIENT_URL: String get() = BACKEND + "storage-client/"
    private val STORAGE_URL: String get() = BACKEND + "storage/"
    /**
     * The app's website (outside this program). Its links are the app's own links: what the app
     * shares (edooWebUrl + "book/<id>") is what the manifest's VIEW filters and the deeplink_*
     * strings open again.
     */
    private const val EDOO_WEB_URL: String = "https://elibrary.example.test/"

    /**
     * Read from system properties on every access, with local defaults when the property is unset.
     */
    val GOOGLE_CLIENT_ID: String get() = System.getProperty("ilibrary.google.client_id", "ilibrary-local-client")
    val GOOGLE_CLIENT_SECRET: String get() = System.getProperty("ilibrary.google.client_secret", "ilibrary-local-secret")

    val HOWTO: String get() = EDOO_WEB_URL + "howto"
    val TERM_OF_CONDITION: String get() = EDOO_WEB_URL + "term-of-condition"
    val TERM_OF_PRIVACY_POLICY: String get() = EDOO_WEB_URL + "privacy-policy"

    /**
     * An unset network_mode reads as 1, so the cloud addresses apply until mode 2 is stored.
     */
    private fun isDls(): Boolean = PreferenceManager.instance.getInt("network_mode", 1) == 2

    /**
     * In DLS mode the stored address wins only when it is non-empty. A null or empty value, or an
     * absent key, falls back to the cloud value.
     */
    private fun pick(dlsKey: String, cloud: String): String =
        if (isDls()) PreferenceManager.instance.getString(dlsKey, cloud).takeUnless { it.isNullOrEmpty() } ?: cloud
        else cloud

    /**
     * pick runs on every read, so changing network_mode or a dls_* value takes effect on the next
     * address read.
     */
    val baseUrl: String get() = pick("dls_base_url", BASE_URL)
    val newBaseUrl: String get() = pick("dls_base_url_new", BASE_URL_NEW)
    val baseAuth: String get() = pick("dls_base_url_new", BASE_AUTH)
    val mccpAgentUrl: String get() = pick("dls_mccp_agent_url", MCCP_AGENT_URL)
    val storageClientUrl: String get() = pick("dls_storage_client_url", STORAGE_CLIENT_URL)
    val storageUrl: String get() = pick("dls_storage_url", STORAGE_URL)
    val edooWebUrl: String get() = pick("dls_web_url", EDOO_WEB_URL)
}
