/*
 * Sends a user review over the network, then records in the local rate store that a rating was
 * given unless the call returned an error.
 */
package app.data.repository

import app.account.net.UserReviewNet
import app.challenge.model.Resource
import app.challenge.model.UserReviewModel
import app.challenge.repository.ReceiptApi
import app.common.safeApiCall
import app.data.api.ReviewContext
import app.data.repository2.RateRepository

class ReviewRepository(
    private val reviewNetDataSource: ReviewContext,
    private val rateDBDataSource: RateRepository
) : ReceiptApi {
     override suspend fun sendReview(review: UserReviewModel): Resource<Unit> =
        safeApiCall {
            reviewNetDataSource.postReview(
                UserReviewNet(
                    stars = review.stars,
                    message = review.message
                )
            )
        }.also {
            // Only Resource.Error is excluded, so every other result records the rate, and also
            // leaves the returned Resource unchanged.
            if (it !is Resource.Error)
                rateDBDataSource.recordRate(true)
        }
}
