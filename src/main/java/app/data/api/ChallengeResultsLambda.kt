/*
 * Sends a ChallengeShareResultNet(true) to one challenge's results path, which is built from
 * challengeId.
 */
package app.data.api

import app.account.net.ChallengeShareResultNet

class ChallengeResultsLambda(
    private val challengeApi: ChallengeRequestContext,
    private val challengeId: Int
) {

    suspend operator fun invoke() {
        // The headers are read from the token manager's cache on each invocation, so the request
        // carries whatever the cache holds at that moment.
        challengeApi.challengeApi.updateChallengeResult(
            headers = challengeApi.tokenManager.getCache(),
            path = "v1/apps/challenges/$challengeId/results",
            result = ChallengeShareResultNet(true)
        )
    }
}
