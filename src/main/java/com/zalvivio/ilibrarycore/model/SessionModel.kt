/*
 * Deserializes the reply to opening a session; data itself is nullable.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The answer to opening a session; its data is only logged.
 */
data class SessionModel(
    @SerializedName("data") val data: Data? = null
) : BaseJsonApi(), Serializable {

    /**
     * Both fields are nullable and default to null.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("message") val message: String? = null
    ) : Serializable
}
