/*
 * Retrofit suspend calls for accounts and tokens. Each returns the raw Response, so a failed
 * status comes back with its error body instead of throwing, and only network failures throw. Only
 * updateProfile and logout carry the Authorization header, and the caller passes its full value.
 */
package com.zalvivio.ilibrarycore.api

import com.google.gson.JsonObject
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.RefreshTokenResponse
import com.zalvivio.ilibrarycore.model.ResendEmailResponse
import com.zalvivio.ilibrarycore.model.ResetPasswordResponse
import com.zalvivio.ilibrarycore.model.UpdateProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The central auth API (accounts and tokens), relative to the auth base URL.
 */
interface ApiAuthCentralizedService {

    @POST("auth/register")
    suspend fun register(@Body body: JsonObject): Response<AuthResponse>

    @POST("auth/login")
    suspend fun login(@Body body: JsonObject): Response<AuthResponse>

    @POST("auth/login/google")
    suspend fun loginGoogle(@Body body: JsonObject): Response<AuthResponse>

    /**
     * The JSON body comes first and the header second. Retrofit matches parameters by annotation,
     * so the order matters only to callers.
     */
    @PUT("auth/profile")
    suspend fun updateProfile(@Body body: JsonObject, @Header("Authorization") bearerToken: String): Response<UpdateProfileResponse>

    @POST("auth/logout")
    suspend fun logout(@Header("Authorization") bearerToken: String): Response<AuthResponse>

    @POST("auth/password/reset")
    suspend fun resetPassword(@Body body: JsonObject): Response<ResetPasswordResponse>

    @POST("auth/email/resend")
    suspend fun resendEmailVerification(@Body body: JsonObject): Response<ResendEmailResponse>

    /**
     * Same path as RefreshTokenService.refreshToken, but suspending and typed with
     * RefreshTokenResponse instead of RTModel.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Body body: JsonObject): Response<RefreshTokenResponse>
}
