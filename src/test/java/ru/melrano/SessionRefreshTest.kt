/*
 * Token refresh checks. Each test logs in through PaymentApi so that TOKEN_STORAGE holds a token
 * pair, has the backend expire access tokens, then calls SessionApi.getUser. With a valid refresh
 * token the call succeeds after one refresh request and a new access token is stored. With an
 * unknown refresh token it ends in an UnauthorizedException.
 */
package ru.melrano

import android.content.Context
import app.account.request.LoginRequestModel
import app.challenge.error.UnauthorizedException
import app.challenge.model.Resource
import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class SessionRefreshTest : AppTest() {
    private val tokens get() = app.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE)

    private val koin get() = GlobalContext.get()

    private suspend fun logIn() =
        assertTrue(koin.get<PaymentApi>().login(LoginRequestModel("runner@example.com", "Password1")).first().isSuccess)

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRepeated() = runBlocking(Dispatchers.IO) {
        logIn()
        val oldToken = tokens.getString("accessToken", null)

        backend.expireAccessTokens()
        val user = koin.get<SessionApi>().getUser()

        assertEquals("runner@example.com", (user as Resource.Success).data!!.general.email)
        // Counting the refresh POST shows the token was refreshed once, not once per retried call.
        assertEquals(1, backend.requests().count { it == "POST v1/apps/users/tokens" })
        assertNotEquals(oldToken, tokens.getString("accessToken", null))
    }

    @Test
    fun aRefusedRefreshEndsInUnauthorized() = runBlocking(Dispatchers.IO) {
        logIn()
        // commit() writes synchronously, so the refresh that follows reads the unknown token.
        tokens.edit().putString("refreshToken", "unknown").commit()

        backend.expireAccessTokens()
        val user = koin.get<SessionApi>().getUser()

        assertTrue((user as Resource.Error).exception is UnauthorizedException)
    }
}
