/*
 * Fetches promotions through the held promotion API, using the headers the caller supplies, and
 * returns the API's result.
 */
package app.data.api

class HeaderedFetchLambda(
    private val specialOffers: SpecialOffersHolder,
    private val headers: HashMap<String, String>
) {
    suspend operator fun invoke() = specialOffers.specialOffersApi.fetchPromotions(headers)
}
