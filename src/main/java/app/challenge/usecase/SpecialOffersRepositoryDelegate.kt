/*
 * Implements HistoryApi by forwarding getSpecialOffers to offers and returning its Resource
 * unchanged.
 */
package app.challenge.usecase

import app.challenge.model.Resource
import app.challenge.model.SpecialOfferModel
import app.challenge.repository.HistoryApi

class SpecialOffersRepositoryDelegate(val offers: HistoryApi) : HistoryApi {
    override suspend fun getSpecialOffers(): Resource<List<SpecialOfferModel>> = offers.getSpecialOffers()
}
