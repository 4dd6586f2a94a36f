package com.zalvivio.core.token

import com.google.gson.JsonObject
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.runBlocking
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import stub.backend.BackendServer

class TokenRefreshTest : AppTest() {

    private val prefs get() = PreferenceManager.getInstance()

    /**
     * Signs in through the app's auth repository and stores the tokens as the sign-in screens do.
     * The preferences are a process-wide singleton, so the refresh flags are set to a fresh
     * sign-in's state too.
     */
    private fun signIn(): Pair<String, String> = runBlocking {
        val auth = GlobalContext.get().get<ApiAuthCentralizedRepository>(named("api_auth"))
        val data = auth.login(JsonObject().apply {
            addProperty("email", "ani@example.test")
            addProperty("password", "secret123")
        }).body()!!.data!!
        prefs.putString("token", data.accessToken!!)
        prefs.putString("refresh_token", data.refreshToken!!)
        prefs.putBoolean("is_refresh", false)
        prefs.putInt("is_refresh_count", 0)
        data.accessToken!! to data.refreshToken!!
    }

    @After
    fun restoreLifetime() {
        BackendServer.setAccessTokenLifetimeSeconds(15 * 60)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallGoesThrough() = runBlocking {
        AppRunner.backend()
        BackendServer.setAccessTokenLifetimeMillis(1)
        val (oldAccess, oldRefresh) = signIn()
        BackendServer.setAccessTokenLifetimeSeconds(15 * 60)
        Thread.sleep(20)

        val reply = GlobalContext.get().get<ApiELibraryRepository>(named("api")).profile()

        assertTrue(reply.isSuccessful)
        assertNotEquals(oldAccess, prefs.getString("token", ""))
        assertNotEquals(oldRefresh, prefs.getString("refresh_token", ""))
        assertFalse(prefs.getBool("is_refresh", true))
        assertEquals(0, prefs.getInt("is_refresh_count", -1))
    }

    @Test
    fun aRefusedRefreshGivesUpWithoutRetrying() = runBlocking {
        AppRunner.backend()
        BackendServer.setAccessTokenLifetimeMillis(1)
        signIn()
        prefs.putString("refresh_token", "rt-revoked")
        Thread.sleep(20)

        val reply = GlobalContext.get().get<ApiELibraryRepository>(named("api")).profile()

        assertEquals(401, reply.code())
        assertTrue(prefs.getBool("is_refresh", false))
        assertEquals(1, prefs.getInt("is_refresh_count", 0))
    }
}
