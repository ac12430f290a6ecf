/*
 * Checks whether an email is registered and registers a new user. Neither call sends a header map.
 */
package app.network.api

import app.account.auth.RegisterRequestNet
import app.account.auth.EmailExistResponseNet
import app.account.net.TokenNet
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserRegistrationApi {

    /**
     * The email query is non-null and so is always sent.
     */
    @GET("v1/apps/users")
    suspend fun fetchUserByEmail(@Query("email") email: String): EmailExistResponseNet?

    @POST("v1/apps/users")
    suspend fun registerUser(@Body user: RegisterRequestNet): TokenNet?
}
