package mam.reader.ilibrary

import com.zalvivio.core.preference.PreferenceManager

/**
 * Where the app's servers are. Every base URL derives from one setting, the JVM system property
 * `ilibrary.backend` (default http://127.0.0.1:8765/), each base under its own path prefix.
 * The upper-case values are the cloud addresses; the lower-case getters return the stored `dls_*`
 * address while the app is in DLS mode (preference network_mode == 2) and the cloud one otherwise.
 */
object AppConfig {

    private val BACKEND: String = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/")
        .let { if (it.endsWith("/")) it else "$it/" }

    val BASE_URL: String = BACKEND + "v1/"
    val BASE_URL_NEW: String = BACKEND + "v2/"
    val BASE_AUTH: String = BACKEND + "auth/"
    val MCCP_AGENT_URL: String = BACKEND + "mccp/"
    val STORAGE_CLIENT_URL: String = BACKEND + "storage-client/"
    val STORAGE_URL: String = BACKEND + "storage/"
    val EDOO_WEB_URL: String = BACKEND + "web/"

    val GOOGLE_CLIENT_ID: String = System.getProperty("ilibrary.google.client_id", "ilibrary-local-client")
    val GOOGLE_CLIENT_SECRET: String = System.getProperty("ilibrary.google.client_secret", "ilibrary-local-secret")

    val HOWTO: String = EDOO_WEB_URL + "howto"
    val TERM_OF_CONDITION: String = EDOO_WEB_URL + "term-of-condition"
    val TERM_OF_PRIVACY_POLICY: String = EDOO_WEB_URL + "privacy-policy"

    private fun isDls(): Boolean = PreferenceManager.instance.getInt("network_mode", 1) == 2

    private fun pick(dlsKey: String, cloud: String): String =
        if (isDls()) PreferenceManager.instance.getString(dlsKey, cloud).takeUnless { it.isNullOrEmpty() } ?: cloud
        else cloud

    val baseUrl: String get() = pick("dls_base_url", BASE_URL)
    val newBaseUrl: String get() = pick("dls_base_url_new", BASE_URL_NEW)
    val baseAuth: String get() = pick("dls_base_url_new", BASE_AUTH)
    val mccpAgentUrl: String get() = pick("dls_mccp_agent_url", MCCP_AGENT_URL)
    val storageClientUrl: String get() = pick("dls_storage_client_url", STORAGE_CLIENT_URL)
    val storageUrl: String get() = pick("dls_storage_url", STORAGE_URL)
    val edooWebUrl: String get() = pick("dls_web_url", EDOO_WEB_URL)
}
