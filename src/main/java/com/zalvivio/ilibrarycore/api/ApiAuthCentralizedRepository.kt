/*
 * Wraps the authentication service interface built through RetrofitHelper and exposes each of its
 * calls as a suspend function returning the raw Retrofit Response, so callers check status and
 * body themselves. Only updateProfile and logout attach an Authorization value, built from the
 * token read from PreferenceManager when the object is constructed.
 */
package com.zalvivio.ilibrarycore.api

import com.zalvivio.core.api.DlsInterceptor
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.net.RetrofitHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.RefreshTokenResponse
import com.zalvivio.ilibrarycore.model.ResendEmailResponse
import com.zalvivio.ilibrarycore.model.ResetPasswordResponse
import com.zalvivio.ilibrarycore.model.UpdateProfileResponse
import com.google.gson.JsonObject
import retrofit2.Response

class ApiAuthCentralizedRepository(baseAuthUrl: String) {

    private var auth: ApiAuthCentralizedService
    /**
     * Captured once in init, so a token stored under "token" after this object is built is not
     * seen until a new instance is created.
     */
    private val tokenBearer: String

    init {
        tokenBearer = PreferenceManager.getInstance().getString("token", "").orEmpty()
        auth =
            RetrofitHelper(baseAuthUrl, DlsInterceptor(MocoApp.appContext), false).create(ApiAuthCentralizedService::class.java)
    }

    suspend fun register(body: JsonObject): Response<AuthResponse> {
        return auth.register(body)
    }

    suspend fun login(body: JsonObject): Response<AuthResponse> {
        return auth.login(body)
    }

    suspend fun loginGoogle(body: JsonObject): Response<AuthResponse> {
        return auth.loginGoogle(body)
    }

    suspend fun updateProfile(body: JsonObject): Response<UpdateProfileResponse> {
        // Prefixes the stored token with the Bearer scheme, while register, login and the other
        // unauthenticated calls pass only the JSON body.
        return auth.updateProfile(body, "Bearer ${tokenBearer}")
    }

    suspend fun logout(): Response<AuthResponse> {
        return auth.logout("Bearer ${tokenBearer}")
    }

    suspend fun resetPassword(body: JsonObject): Response<ResetPasswordResponse> {
        return auth.resetPassword(body)
    }

    suspend fun resendEmailVerification(body: JsonObject): Response<ResendEmailResponse> {
        return auth.resendEmailVerification(body)
    }

    suspend fun refreshToken(body: JsonObject): Response<RefreshTokenResponse> {
        return auth.refreshToken(body)
    }
}
