package app.network.api

import app.account.net.IsValidNet
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API для работы с пользовательскими кодами доступа.
 */
interface AccessCodeApi {

    /**
     * Has no auth headers, so it can run before login. A null code leaves the code parameter out.
     */
    @GET("v1/apps/users/codes")
    suspend fun getUserCode(
        @Query("code") code: String?,
        @Query("email") email: String
    ): IsValidNet
}
