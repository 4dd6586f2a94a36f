/*
 * Deserializes the data object of a simple success reply.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The answer to a write that only reports success (follow, block), with the follow id when one was made.
 */
data class SuccessModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * Both fields are nullable; followId stays null when the reply carries no follow_id.
     */
    data class Data(
        @SerializedName("message") val message: String? = null,
        @SerializedName("follow_id") val followId: String? = null
    ) : Serializable
}
