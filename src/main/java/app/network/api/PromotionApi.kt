/*
 * Fetches the promotions list with headers from the caller. Unlike most sibling endpoints, both
 * the list and its items are declared non-nullable.
 */
package app.network.api

import app.account.net.SpecialOfferNet
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import java.util.HashMap

/**
 * API для получения списка промо-предложений (специальных акций).
 */
interface PromotionApi {

    @GET("v1/apps/promotions")
    suspend fun fetchPromotions(
        @HeaderMap headerMap: HashMap<String, String>
    ): List<SpecialOfferNet>
}
