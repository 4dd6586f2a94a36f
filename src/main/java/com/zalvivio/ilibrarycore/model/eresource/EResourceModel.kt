package com.zalvivio.ilibrarycore.model.eresource

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The address to open the e-resources service at, signed in for the user.
 */
data class EResourceModel(
    @SerializedName("data") val data: Data? = null
) : BaseJsonApi(), Serializable {

    data class Data(
        @SerializedName("url") val url: String? = null
    ) : Serializable
}
