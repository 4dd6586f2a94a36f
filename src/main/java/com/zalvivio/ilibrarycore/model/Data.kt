/*
 * Maps a user id, an access token and a refresh token, plus related settings, from JSON through
 * Gson; only the id and the two tokens are public.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val userId: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expired_at")
    private val expiry: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    private val name: String,
    private val link: String,
    private val sn: String,
    @SerializedName("base_url")
    private val baseUrl: String,
    @SerializedName("static_url")
    private val staticUrl: String,
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String,
    private val faq: String,
    private val howto: String
) : BaseModel {
    override fun getType(): Int = -1
}
