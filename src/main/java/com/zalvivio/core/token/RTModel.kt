/*
 * Gson target for a token refresh reply; either token may be null.
 */
package com.zalvivio.core.token

import com.google.gson.annotations.SerializedName

data class RTModel(
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("access_token")
    val accessToken: String?
)
