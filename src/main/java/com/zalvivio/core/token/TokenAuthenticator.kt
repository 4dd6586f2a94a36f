package com.zalvivio.core.token

import android.os.SystemClock
import android.util.Log

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.net.RetrofitHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.NetworkConnectionInterceptor
import com.zalvivio.core.utils.sendNotify
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route

class TokenAuthenticator(private val baseAuthUrl : String) : Authenticator {
    // This is a synchronous call
    override fun authenticate(route: Route?, response: Response): Request? {
        SystemClock.sleep(1000)

        return synchronized(TokenAuthenticator::class.java) { runBlocking {
            val currentAuthToken: String? =
                response.request.header("Authorization")?.replace("Bearer ", "")

            // The stored token and refresh token are read before any refresh starts, so a request
            // sent with an older token is retried with the stored one instead of triggering
            // another refresh.
            val newToken: String? = PreferenceManager.instance.getString("token", "")
            val refreshToken: String? = PreferenceManager.instance.getString("refresh_token", "")
            val isRefresh: Boolean = PreferenceManager.instance.getBool("is_refresh", false)
            val isRefreshCount: Int = PreferenceManager.instance.getInt("is_refresh_count", 0)
            var jsonObject: JsonObject?

            if (response.code == 401 && refreshToken?.isNotEmpty() == true && currentAuthToken == newToken && !isRefresh && isRefreshCount == 0) {
                // Both flags are written before the network call; another 401 waits on the lock
                // until this refresh ends, then retries with the stored token.
                PreferenceManager.instance.putBoolean("is_refresh",true)
                PreferenceManager.instance.putInt("is_refresh_count", 1)

                jsonObject = JsonObject()
                jsonObject.addProperty("refresh_token", PreferenceManager.instance.getString("refresh_token", ""))

                // The refresh endpoint is called on the base address with any "/graphql" segment
                // removed.
                val baseRefreshToken = if (baseAuthUrl.contains("/graphql")) baseAuthUrl.replace("/graphql","") else baseAuthUrl

                val authApiService = RetrofitHelper(baseRefreshToken,
                    NetworkConnectionInterceptor(MocoApp.appContext),true).create(RefreshTokenService::class.java)

                // Synchronous call made inside authenticate, so the calling OkHttp thread blocks
                // until the refresh response returns.
                val rtModel = try {
                    authApiService.refreshToken(jsonObject).execute()
                } catch (e: Exception) {
                    PreferenceManager.instance.putBoolean("is_refresh", false)
                    PreferenceManager.instance.putInt("is_refresh_count", 0)
                    throw e
                }

                Log.d("Request Count", "Request Count")

                val newAccessToken = rtModel.body()?.accessToken
                if (rtModel.isSuccessful && newAccessToken != null) {

                    // The returned tokens are saved and the flags are reset on success; a refused refresh
                    // resets the flags too (below), so the next session can refresh again.
                    rtModel.body()?.refreshToken?.let { PreferenceManager.instance.putString("refresh_token", it) }
                    PreferenceManager.instance.putString("token", newAccessToken)
                    PreferenceManager.instance.putBoolean("is_refresh", false)
                    PreferenceManager.instance.putInt("is_refresh_count", 0)

                    response.request.newBuilder()
                        .header("Authorization", String.format("Bearer %s", newAccessToken)).build()
                } else {
                    // Handle refresh token failure (e.g. error response)
                    PreferenceManager.instance.putBoolean("is_refresh", false)
                    PreferenceManager.instance.putInt("is_refresh_count", 0)
                    setErrorResp(rtModel.errorBody())
                    // Returning null tells OkHttp to give up and hand the 401 back to the caller.
                    null
                }
            } else {
                // With no stored access token, or when the stored one has already been refused,
                // there is nothing to retry with, so the 401 is returned as is.
                if (response.code == 401 && (newToken?.isNotEmpty() != true || currentAuthToken == newToken))
                    return@runBlocking null

                response.request.newBuilder()
                    .header("Authorization", String.format("Bearer %s", newToken)).build()
            }
        } }
    }

    /**
     * deserialize the error json
     */
    class ErrorDeserializer : JsonDeserializer<ErrorModel> {
        override fun deserialize(
            json: JsonElement,
            type: Type?,
            context: JsonDeserializationContext?
        ): ErrorModel {
            return Gson().fromJson(json, ErrorModel::class.java)
        }
    }

    /**
     * This function used to set error response
     */
    private fun setErrorResp(errorBody: ResponseBody?) {
        // Use the Gson library to parse the error response body
        val gson = Gson()
        // A null or empty body makes Gson return null here, in which case there is nothing to
        // report.
        val errorResponse = gson.fromJson(errorBody?.string(), ErrorModel::class.java) ?: return

        // Access the errors array and get the first error
        Log.d("refreshToken", "setErrorResp: ${errorResponse.errors?.firstOrNull()?.title}")

        sendNotify("TokenRevoke", errorResponse)
    }
}
