/*
 * Declares run endpoints: a list filtered by challenge, creation returning a RunIdNet, photo
 * upload, details and deletes by a caller-built URL. The identifier from createRun is what the
 * caller has to place in the URLs of later upload, detail or delete calls. Each call copies the
 * caller's header map into its headers.
 */
package app.network.api

import app.account.auth.RunRequest
import app.account.net.RunIdNet
import app.account.net.RunListItemNet
import app.account.net.RunNet
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface RunApi {

    /**
     * The parameter named before is sent as the after query. A null value leaves it out. The
     * challenge flag is always sent, as true or false.
     */
    @GET("v1/apps/runs")
    suspend fun fetchRuns(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Query("after") before: Long?,
        @Query("challenge") isChallengeRun: Boolean
    ): List<RunListItemNet>?

    @POST("v1/apps/runs")
    suspend fun createRun(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Body run: RunRequest?
    ): RunIdNet

    @Multipart
    @POST
    suspend fun uploadRunPhotos(
        @HeaderMap token: HashMap<String, String>,
        @Part photo: List<MultipartBody.Part>?,
        @Part("photos") photos: RequestBody?,
        @Url url: String
    )

    /**
     * Here url comes before the header map, the reverse of the other by-URL methods. Retrofit
     * binds arguments by annotation, so the order matters only to callers.
     */
    @GET
    suspend fun fetchRunDetails(
        @Url url: String,
        @HeaderMap tokenHashMap: HashMap<String, String>
    ): RunNet?

    @DELETE
    suspend fun deleteRun(@HeaderMap tokenHashMap: HashMap<String, String>, @Url url: String)

    /**
     * Both this call and deleteRun use DELETE on a caller-built URL. Which item is removed depends
     * only on that URL.
     */
    @DELETE
    suspend fun deleteRunPhoto(@HeaderMap tokenHashMap: HashMap<String, String>, @Url url: String)
}
