package app.data.api

import app.account.net.ChallengeResultNet

/**
 * Same endpoint as the score submit, but only the value field is set.
 */
class ChallengeResultSubmitAltRequest(
    private val challengeContext: ChallengeRequestContext,
    private val challengeId: Int,
    private val value: Int,
) {

    suspend operator fun invoke() {
        // Headers are read from the cache at call time.
        val headers = challengeContext.tokenManager.getCache()
        val resultEndpoint = "v1/apps/challenges/$challengeId/results"
        val net = ChallengeResultNet(value = value)
        challengeContext.challengeApi.postChallengeResult(headers, resultEndpoint, net)
    }
}
