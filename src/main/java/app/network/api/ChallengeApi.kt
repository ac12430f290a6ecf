/*
 * Declares the challenge endpoints as Retrofit suspend calls: list, details, summary, feed,
 * delete, result submission and photo upload. Every call copies the caller's header map into the
 * request headers. All methods except the list call take a full @Url, so the caller builds the
 * path and any challenge identifier in it. Retrofit resolves a relative url against its base URL.
 */
package app.network.api

import app.account.net.ChallengeListItemNet
import app.account.net.ChallengeNet
import app.account.net.ChallengeResultNet
import app.account.net.ChallengeShareResultNet
import app.account.net.ChallengeStatusNet
import app.account.net.ParticipantTopicNet
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface ChallengeApi {

    /**
     * Retrofit leaves out a null query value, so a null after or filter sends no parameter. The
     * participant flag is always sent, as true or false.
     */
    @GET("v1/apps/challenges")
    suspend fun fetchChallenges(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Query("after") after: Long?,
        @Query("status") filter: String?,
        @Query("participant") participant: Boolean
    ): List<ChallengeListItemNet?>?

    @POST
    suspend fun fetchChallengeDetails(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Url url: String
    ): ChallengeStatusNet?

    @DELETE
    suspend fun deleteChallenge(@HeaderMap tokenHashMap: HashMap<String, String>, @Url url: String)

    /**
     * Sends a ChallengeResultNet with PUT. updateChallengeResult also uses PUT but sends a
     * ChallengeShareResultNet, so which URL the caller passes decides which resource changes.
     */
    @PUT
    suspend fun postChallengeResult(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Url url: String,
        @Body challengeResult: ChallengeResultNet?
    )

    /**
     * Unlike fetchChallengeDetails, which is sent as POST, the summary is read with GET and parsed
     * as ChallengeNet.
     */
    @GET
    suspend fun fetchChallengeSummary(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Url url: String
    ): ChallengeNet?

    @Multipart
    @POST
    suspend fun uploadChallengePhoto(
        @HeaderMap token: HashMap<String, String>,
        @Part photo: MultipartBody.Part?,
        @Part("photos") photos: RequestBody?,
        @Url url: String
    )

    @PUT
    suspend fun updateChallengeResult(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Url url: String,
        @Body result: ChallengeShareResultNet?
    )

    /**
     * The feed is requested with a bodiless POST and parsed as ParticipantTopicNet.
     */
    @POST
    suspend fun fetchChallengeFeed(
        @HeaderMap tokenHashMap: HashMap<String, String>,
        @Url url: String
    ): ParticipantTopicNet?
}
