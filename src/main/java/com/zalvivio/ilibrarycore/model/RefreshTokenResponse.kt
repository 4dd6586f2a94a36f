/*
 * Deserializes a refreshed token pair; unlike most responses here it does not extend BaseJsonApi.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A new token pair from the auth service.
 */
data class RefreshTokenResponse(
    @SerializedName("data") val data: Data? = null
) : Serializable {

    /**
     * Both tokens are nullable, as is data itself.
     */
    data class Data(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null
    ) : Serializable
}
