/*
 * Handles a token response by logging it on code 0, and on code 3 casting it to String, logging it
 * under LINK_ACCOUNT and overwriting the oauthKey preference with an empty string; other codes are
 * ignored.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log

object TokenResponseHandler : (ResponseHelper) -> Unit {
    override fun invoke(helper: ResponseHelper) {
        when (helper.code) {
            0 -> {
                log("TOKEN", helper.response.toString())
            }

            3 -> {
                val message = helper.response as String
                log("LINK_ACCOUNT", message)
                PreferenceManager.getInstance().putString("oauthKey", "")
            }
        }
    }
}
