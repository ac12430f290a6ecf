/*
 * Posts a review with headers from the caller. The call returns Unit, so a non-2xx status surfaces
 * only as an HttpException thrown from the suspend call.
 */
package app.network.api

import app.account.net.UserReviewNet
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import java.util.HashMap

interface ReviewApi {

    @POST("v1/apps/reviews")
    suspend fun postReview(
        @HeaderMap headers: HashMap<String, String>,
        @Body userReviewNet: UserReviewNet?
    )
}
