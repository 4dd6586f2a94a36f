/*
 * Retrofit declaration of the refresh call. Because it returns a Call, the authenticator can
 * execute it synchronously, outside coroutines.
 */
package com.zalvivio.core.token

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The token refresh that TokenAuthenticator calls synchronously on the auth base URL. */
interface RefreshTokenService {

    @POST("auth/refresh")
    fun refreshToken(@Body body: JsonObject): Call<RTModel>
}
