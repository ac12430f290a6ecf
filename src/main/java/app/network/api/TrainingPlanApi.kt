/*
 * Reads training plan weeks and posts to a caller-built URL for a plan file. Both calls take
 * headers from the caller.
 */
package app.network.api

import app.account.net.TrainingPlanNet
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

/**
 * API для получения метаданных тренировочных планов.
 */
interface TrainingPlanApi {

    /**
     * Both the list and its items may be null, so callers must handle a missing list and missing
     * entries.
     */
    @GET("v1/apps/trainings/plans/weeks")
    suspend fun fetchTrainingPlanWeeks(@HeaderMap headerMap: HashMap<String, String>): List<TrainingPlanNet?>?

    @POST
    suspend fun postTrainingPlanFile(
        @HeaderMap headerMap: HashMap<String, String>,
        @Url url: String
    ): ResponseBody?
}
