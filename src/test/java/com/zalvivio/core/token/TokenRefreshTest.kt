/*
 * Checks the access-token refresh path against the backend stub. A sign-in made with a near-zero
 * token lifetime leaves an expired token, and the profile call must then either refresh or give
 * up; either way the refresh flags in preferences must end cleared.
 */
package com.zalvivio.core.token

import com.zalvivio.core.preference.PreferenceManager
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

    @After
    fun restoreLifetime() {
        // Tests shorten the token lifetime on the shared backend, so each one ends by restoring
        // fifteen minutes.
        BackendServer.setAccessTokenLifetimeSeconds(15 * 60)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallGoesThrough() = runBlocking {
        AppRunner.backend()
        BackendServer.setAccessTokenLifetimeMillis(1)
        val (oldAccess, oldRefresh) = AppRunner.signIn("ani@example.test")
        // Only the sign-in token is short-lived; the refreshed one gets fifteen minutes, so the
        // retried call succeeds.
        BackendServer.setAccessTokenLifetimeSeconds(15 * 60)
        Thread.sleep(20)

        val reply = GlobalContext.get().get<ApiELibraryRepository>(named("api")).profile()

        assertTrue(reply.isSuccessful)
        assertNotEquals(oldAccess, prefs.getString("token", ""))
        assertNotEquals(oldRefresh, prefs.getString("refresh_token", ""))
        // The defaults are the opposite of the expected values, so a missing key fails these
        // checks.
        assertFalse(prefs.getBool("is_refresh", true))
        assertEquals(0, prefs.getInt("is_refresh_count", -1))
    }

    @Test
    fun aRefusedRefreshGivesUpWithoutRetrying() = runBlocking {
        AppRunner.backend()
        BackendServer.setAccessTokenLifetimeMillis(1)
        AppRunner.signIn("ani@example.test")
        // Replaces the stored refresh token with one the backend should refuse, so the refresh
        // attempt fails.
        prefs.putString("refresh_token", "rt-revoked")
        Thread.sleep(20)

        val reply = GlobalContext.get().get<ApiELibraryRepository>(named("api")).profile()

        assertEquals(401, reply.code())
        // No refresh is left in progress, so the next session's 401 refreshes again.
        assertFalse(prefs.getBool("is_refresh", true))
        assertEquals(0, prefs.getInt("is_refresh_count", 1))
    }
}
