package app.data.api

import app.account.net.ChallengeResultNet

/**
 * Submits a challenge result carrying only the greater result; the other result fields stay at their
 * defaults.
 */
class ChallengeResultSubmitRequest(
    private val challengeContext: ChallengeRequestContext,
    private val challengeId: Int,
    private val score: Int,
) {

    suspend operator fun invoke() {
        // Headers come from the token manager's cache on each call, not from the constructor.
        val headers = challengeContext.tokenManager.getCache()
        val resultEndpoint = "v1/apps/challenges/$challengeId/results"
        val net = ChallengeResultNet(greaterResult = score)
        challengeContext.challengeApi.postChallengeResult(headers, resultEndpoint, net)
    }
}
