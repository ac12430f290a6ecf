/*
 * Declares training endpoints in the same shape as RecipeApi: one training, delete and post by a
 * caller-built URL, name search, and favorites. The by-URL calls take the full path, so the
 * training identifier goes inside it. Delete and post return the raw body unparsed. A null search
 * query sends no name parameter, because Retrofit leaves out null query values.
 */
package app.network.api

import app.account.net.VideoDetailNet
import app.account.net.VideoPreviewItemNet
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface TrainingApi {

    /**
     * Parsed as VideoDetailNet, the same type RecipeApi.fetchRecipe returns, so training and
     * recipe details share one model.
     */
    @GET
    suspend fun fetchTraining(
        @HeaderMap token: HashMap<String, String>,
        @Url url: String
    ): VideoDetailNet?

    @DELETE
    suspend fun deleteTraining(
        @HeaderMap token: HashMap<String, String>,
        @Url url: String
    ): ResponseBody?

    @POST
    suspend fun postTrainingData(
        @HeaderMap token: HashMap<String, String>,
        @Url url: String
    ): ResponseBody?

    @GET("v1/apps/trainings")
    suspend fun searchTrainings(
        @HeaderMap token: HashMap<String, String>,
        @Query("name") query: String?
    ): List<VideoPreviewItemNet?>?

    @GET("v1/apps/trainings/favorites")
    suspend fun fetchFavoriteTrainings(
        @HeaderMap headers: HashMap<String, String>
    ): List<VideoPreviewItemNet>
}
