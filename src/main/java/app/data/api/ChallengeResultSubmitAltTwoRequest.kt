package app.data.api

import app.account.net.ChallengeResultNet

/**
 * Same endpoint again, but the passed value is sent as the single result.
 */
class ChallengeResultSubmitAltTwoRequest(
    private val challengeContext: ChallengeRequestContext,
    private val challengeId: Int,
    private val value: Int,
) {

    suspend operator fun invoke() {
        val headers = challengeContext.tokenManager.getCache()
        val resultEndpoint = "v1/apps/challenges/$challengeId/results"
        val net = ChallengeResultNet(result = value)
        challengeContext.challengeApi.postChallengeResult(headers, resultEndpoint, net)
    }
}
