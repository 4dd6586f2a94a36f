/*
 * Parses the service list with Gson from JSON text; it does not extend BaseJsonApi, and data is
 * nullable, so a missing data key gives null rather than an empty list.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * The e-resource services listed on the activity page, read from a JSON asset: each opens its
 * link, some with a user name and password to sign in with.
 */
data class ServiceModel(
    @SerializedName("data") val data: List<Data>? = null
) : Serializable {

    /**
     * username and password are optional; a service without them has both null.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("cover") val cover: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("password") val password: String? = null
    ) : BaseModel, Serializable {
        /**
         * Reports -1, like the other list rows.
         */
        override fun getType(): Int = -1
    }
}
