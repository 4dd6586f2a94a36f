/*
 * code is nullable while message defaults to an empty string, so only code needs a null check when
 * the reply leaves a field out.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * Whether an account must update its login: code is "updated" or "update_needed".
 */
data class CheckAccountModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    data class Data(
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String = ""
    ) : Serializable
}
