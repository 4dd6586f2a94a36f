/*
 * Deserializes the token pair returned after switching servers, read from the response's data
 * object.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The token pair issued when the user switches between the cloud and a DLS server.
 */
data class LoginSwitchModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * All three fields default to empty strings when their keys are missing.
     */
    data class Data(
        @SerializedName("user_id") val userId: String = "",
        @SerializedName("access_token") val accessToken: String = "",
        @SerializedName("refresh_token") val refreshToken: String = ""
    ) : Serializable
}
