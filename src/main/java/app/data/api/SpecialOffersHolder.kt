/*
 * Wraps a PromotionApi so that HeaderedFetchLambda can reach it through specialOffersApi.
 */
package app.data.api

import app.network.api.PromotionApi

class SpecialOffersHolder(
    val specialOffersApi: PromotionApi
)
