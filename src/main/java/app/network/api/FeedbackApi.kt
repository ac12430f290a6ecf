/*
 * Posts a SupportRequest as the body, with headers from the caller, to the feedbacks endpoint. The
 * raw ResponseBody comes back unparsed.
 */
package app.network.api

import app.account.auth.SupportRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import java.util.HashMap

interface FeedbackApi {

    @POST("v1/apps/feedbacks")
    suspend fun postFeedback(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body question: SupportRequest?
    ): ResponseBody?
}
