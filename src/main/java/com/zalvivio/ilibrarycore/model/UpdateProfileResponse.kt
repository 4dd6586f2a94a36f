package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The answer to a profile or password update.
 */
data class UpdateProfileResponse(
    @SerializedName("data") val data: Data = Data(),
    @SerializedName("error") val error: Error? = null
) : BaseJsonApi(), Serializable {

    /** The error block of a refused update (e.g. a wrong current password). */
    data class Error(
        @SerializedName("message") val message: String? = null
    ) : Serializable

    data class Data(
        @SerializedName("message") val message: String? = null
    ) : Serializable
}
