/*
 * Bundles the review API with the ReviewSource whose cache ReviewRequestLambda reads.
 */
package app.data.api

import app.network.api.ReviewApi
import app.review.repository.ReviewSource

class ReviewContext(
    val reviewApi: ReviewApi,
    val tokenManager: ReviewSource
)
