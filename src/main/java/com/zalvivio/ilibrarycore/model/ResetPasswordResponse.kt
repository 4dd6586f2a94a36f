/*
 * Deserializes the reply to a reset request, holding only a message.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The answer to a password reset request.
 */
data class ResetPasswordResponse(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * A missing message key leaves message null.
     */
    data class Data(
        @SerializedName("message") val message: String? = null
    ) : Serializable
}
