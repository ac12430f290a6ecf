/*
 * Signs a user in and manages the session. login, createSberSession and restorePassword send no
 * header map.
 */
package app.network.api

import app.account.auth.LoginRequestNet
import app.account.auth.RestorePasswordRequestNet
import app.account.net.SberCredentialsNet
import app.account.net.TokenNet
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

/**
 * API для авторизации пользователя и управления сессией.
 */
interface UserSessionApi {

    /**
     * Both submitWithState and submitToUrl post to a caller-built URL with a body typed Any. The
     * converter therefore serialises whatever runtime object the caller passes. submitWithState
     * also always sends the state query, since that parameter is non-null.
     */
    @POST("v1/apps/users/login")
    suspend fun login(@Body loginRequestNet: LoginRequestNet): TokenNet?

    @POST("v1/sber/sessions")
    suspend fun createSberSession(): SberCredentialsNet?

    @POST
    suspend fun submitWithState(
        @Url url: String,
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Query("state") state: String,
        @Body confirmationRequest: Any?
    ): TokenNet?

    @POST
    suspend fun submitToUrl(
        @Url url: String,
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Body confirmation: Any
    ): TokenNet?

    @PUT("v1/apps/users/passwords/restore")
    suspend fun restorePassword(@Body requestBody: RestorePasswordRequestNet?): TokenNet?
}
