/*
 * Fetches the special offers with the value from tokenManager.getCache() and converts each network
 * offer into a SpecialOfferModel through safeApiCall and mapSuccess.
 */
package app.data.repository

import app.challenge.model.Resource
import app.challenge.model.SpecialOfferModel
import app.challenge.repository.HistoryApi
import app.common.flatMapSuccess as mapSuccess
import app.common.safeApiCall
import app.data.api.SpecialOffersHolder
import app.review.repository.ReviewSource
import javax.inject.Inject

class ActivityPresenter @Inject constructor(
    private val specialOffersNetDataSource: SpecialOffersHolder,
    private val tokenManager: ReviewSource
): HistoryApi {

    override suspend fun getSpecialOffers(): Resource<List<SpecialOfferModel>?> {
        val token = tokenManager.getCache()
        val result = safeApiCall { specialOffersNetDataSource.fetch(token) }

        // A null list stays null through ?.map. Each offer keeps only id, preview and url, passed
        // in that positional order.
        return result.mapSuccess { list -> list?.map { offer ->
            SpecialOfferModel(offer.id, offer.preview, offer.url)
        }}
    }
}
