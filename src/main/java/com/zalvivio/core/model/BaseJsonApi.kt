/*
 * Base of the Gson-parsed replies; each subclass adds its data fields beside the inherited meta.
 */
package com.zalvivio.core.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.base.Meta
import java.io.Serializable

/** The envelope of the e-library API's replies: the meta block beside each model's data. */
open class BaseJsonApi : Serializable {
    @SerializedName("meta")
    var meta: Meta? = null
}
