package app.data.api

import app.account.net.ChallengeResultNet

/**
 * Same endpoint again, but the passed value is sent as distanceMeters.
 */
class ChallengeResultSubmitAltTwoRequest(
    private val challengeContext: ChallengeRequestContext,
    private val challengeId: Int,
    private val value: Int,
) {

    suspend operator fun invoke() {
        val headers = challengeContext.tokenManager.getCache()
        val resultEndpoint = "v1/apps/challenges/$challengeId/results"
        // The constructor calls it value, yet it lands in distanceMeters.
        val net = ChallengeResultNet(distanceMeters = value)
        challengeContext.challengeApi.postChallengeResult(headers, resultEndpoint, net)
    }
}
