/*
 * Logs the outcome of a session response: code 0 logs the response text, code 1 logs the
 * SessionModel's data or a fixed fallback when it is null; other codes do nothing.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.log
import com.zalvivio.ilibrarycore.model.SessionModel

object SessionResponseHandler : (ResponseHelper) -> Unit {
    override fun invoke(helper: ResponseHelper) {
        when (helper.code) {
            0 -> {
                log("SESSION_ERR", helper.response.toString())

            }

            1 -> {
                log("SESSION_OK", (helper.response as SessionModel).data?.toString() ?: "okay, no message")

            }
        }
    }
}
