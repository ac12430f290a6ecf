/*
 * Requests tokens with headers from the caller.
 */
package app.network.api

import app.account.net.TokenNet
import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import java.util.HashMap

interface TokenApi {
    /**
     * Not suspend: it returns a Call, so the caller picks execute for a blocking request or
     * enqueue for a callback, and can use it outside coroutines.
     */
    @POST("v1/apps/users/tokens")
    fun requestTokens(@HeaderMap headerMap: HashMap<String, String>): Call<TokenNet?>
}
