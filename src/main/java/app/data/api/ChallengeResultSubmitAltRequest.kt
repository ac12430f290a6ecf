package app.data.api

import app.account.net.ChallengeResultNet

/**
 * Same endpoint as the greater-result submit, but only the less result is set.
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
        val net = ChallengeResultNet(lessResult = value)
        challengeContext.challengeApi.postChallengeResult(headers, resultEndpoint, net)
    }
}
