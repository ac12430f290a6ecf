/*
 * Pairs a MarathonApi with a ReviewSource whose getCache value ServiceTokenCall passes along.
 */
package app.data.api

import app.network.api.MarathonApi
import app.review.repository.ReviewSource

class ServiceTokenHolder(
    val service: MarathonApi,
    val tokenManager: ReviewSource
)
