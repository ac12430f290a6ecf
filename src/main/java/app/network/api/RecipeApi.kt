/*
 * Declares recipe endpoints: one recipe, delete and post by a caller-built URL, name search, and
 * favorites. The by-URL calls take the full path, so the recipe identifier goes inside it. Delete
 * and post return the raw body unparsed. Search sends the name parameter only when query is
 * non-null, because Retrofit leaves out null query values.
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

interface RecipeApi {

    /**
     * Parsed as VideoDetailNet, the same type TrainingApi.fetchTraining returns, so recipe and
     * training details share one model.
     */
    @GET
    suspend fun fetchRecipe(
        @HeaderMap token: HashMap<String, String>,
        @Url url: String
    ): VideoDetailNet?

    @DELETE
    suspend fun deleteRecipe(
        @HeaderMap token: HashMap<String, String>,
        @Url url: String
    ): ResponseBody?

    @POST
    suspend fun postRecipe(
        @HeaderMap token: HashMap<String, String>,
        @Url url: String
    ): ResponseBody?

    @GET("v1/apps/recipes")
    suspend fun searchRecipes(
        @HeaderMap token: HashMap<String, String>,
        @Query("name") query: String?
    ): List<VideoPreviewItemNet?>?

    @GET("v1/apps/recipes/favorites")
    suspend fun fetchFavoriteRecipes(
        @HeaderMap headers: HashMap<String, String>
    ): List<VideoPreviewItemNet>
}
