/*
 * Only code 2 is acted on: its response is cast to String and logged under UPDATE_TOKEN; all other
 * codes are ignored.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.log

object UpdateTokenResponseHandler : (ResponseHelper) -> Unit {
    override fun invoke(helper: ResponseHelper) {
        when (helper.code) {
            2 -> {
                val msg = helper.response as String
                log("UPDATE_TOKEN", msg)
            }
        }
    }
}
