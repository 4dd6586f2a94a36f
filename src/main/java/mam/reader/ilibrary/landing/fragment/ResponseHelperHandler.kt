/*
 * Acts on a ResponseHelper by its code: 0 logs the response under "Err", 5 builds an Intent
 * carrying an update-action extra, and other codes do nothing.
 */
package mam.reader.ilibrary.landing.fragment

import android.content.Intent
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.log

object ResponseHelperHandler:(ResponseHelper)->Unit{
    override fun invoke(helper: ResponseHelper) {
        when(helper.code){
            0->{
                // For code 0 the response must be a String, or this cast throws
                // ClassCastException.
                log("Err",helper.response as String)
            }
            5->{
                Intent().apply {
                    putExtra("RequestUpdateActionLogs","Success Update Action Log")
                }
            }
        }
    }
}
