package com.zalvivio.ilibrarycore.token

import com.google.gson.JsonObject
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exchanges the stored refresh token for a new token pair through the auth service, as the app
 * starts. On success both tokens are stored and the refresh flags of TokenAuthenticator are
 * cleared; with isNotify the outcome is sent as Notify "TokenRefreshed" (true on success).
 */
class HandleTokenExpired {

    fun refreshToken(isNotify: Boolean, repository: ApiAuthCentralizedRepository) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                val refreshToken = PreferenceManager.getInstance().getString("refresh_token", "").orEmpty()
                if (refreshToken.isEmpty()) {
                    false
                } else {
                    val body = JsonObject()
                    body.addProperty("refresh_token", refreshToken)
                    val response = repository.refreshToken(body)
                    val data = response.body()?.data
                    if (response.isSuccessful && !data?.accessToken.isNullOrEmpty()) {
                        PreferenceManager.getInstance().putString("token", data?.accessToken!!)
                        PreferenceManager.getInstance().putString("refresh_token", data.refreshToken ?: refreshToken)
                        PreferenceManager.getInstance().putBoolean("is_refresh", false)
                        PreferenceManager.getInstance().putInt("is_refresh_count", 0)
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
            if (isNotify) sendNotify("TokenRefreshed", result)
        }
    }
}
