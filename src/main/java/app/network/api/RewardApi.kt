/*
 * Reads reward data: achievements, achievement challenges and ratings. It also posts a share to
 * the users shares endpoint, which sends only headers and no body. Each call copies the caller's
 * header map into the request.
 */
package app.network.api

import app.account.net.RewardChallengeNet
import app.account.net.RewardGeneralNet
import app.account.net.RewardTopUserNet
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.HashMap

interface RewardApi {

    /**
     * The list and its items are parsed as RewardGeneralNet. The list itself may be null.
     */
    @GET("v1/apps/rewards/achievements")
    suspend fun fetchAchievements(
        @HeaderMap tokenHashMap: HashMap<String, String>
    ): List<RewardGeneralNet>?

    @POST("v1/apps/users/shares")
    suspend fun shareAchievement(@HeaderMap tokenHashMap: HashMap<String, String>): ResponseBody?

    @GET("v1/apps/rewards/achievements/challenges")
    suspend fun fetchAchievementChallenges(
        @HeaderMap headers: HashMap<String, String>,
        @Query("after") after: Long?
    ): List<RewardChallengeNet>?

    @GET("v1/apps/rewards/ratings")
    suspend fun fetchRatings(
        @HeaderMap tokenHashMap: HashMap<String, String>
    ): RewardTopUserNet?
}
