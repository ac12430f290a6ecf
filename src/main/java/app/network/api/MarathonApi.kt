/*
 * Fetches marathon data with headers from the caller. The endpoint is parsed as one
 * MarathonInfoNet object, not as a list.
 */
package app.network.api

import app.account.net.MarathonInfoNet
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import java.util.HashMap

interface MarathonApi {

    @GET("v1/apps/marathons")
    suspend fun fetchMarathons(
        @HeaderMap tokenHashMap: HashMap<String, String>
    ): MarathonInfoNet?
}
