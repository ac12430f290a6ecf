/*
 * Bundles the challenge API with the source whose cache supplies headers.
 */
package app.data.api

import app.network.api.ChallengeApi
import app.review.repository.ReviewSource

class ChallengeRequestContext(
    val challengeApi: ChallengeApi,
    val tokenManager: ReviewSource
)
