/*
 * Posts a user review, passing the ReviewSource cache value as postReview's first argument
 * alongside the request.
 */
package app.data.api

import app.account.net.UserReviewNet

class ReviewRequestLambda(
    private val holder: ReviewContext,
    private val request: UserReviewNet
) {

    suspend operator fun invoke() {
        holder.tokenManager.getCache().run {
            holder.reviewApi.postReview(this, request)
        }
    }
}
