/*
 * Maps the e-mail lookup reply, where data nests an id and a type beside an attributes object;
 * both nested objects default to empty instances, so data.attributes can be read without null
 * checks.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * Whether an e-mail belongs to an account, and its state (JSON:API style data).
 */
data class CheckEmailModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("attributes") val attributes: Attributes = Attributes()
    ) : Serializable

    /**
     * registered and verified are nullable Booleans, so an absent value stays null instead of
     * reading as false.
     */
    data class Attributes(
        @SerializedName("email") val email: String? = null,
        @SerializedName("registered") val registered: Boolean? = null,
        @SerializedName("verified") val verified: Boolean? = null,
        @SerializedName("deactivated_at") val deactivatedAt: String? = null
    ) : Serializable
}
