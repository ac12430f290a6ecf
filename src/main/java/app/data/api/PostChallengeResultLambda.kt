package app.data.api

import app.account.net.ChallengeResultNet

/**
 * Posts a challenge result holding only the goal value, to the same results path used when sharing.
 */
class PostChallengeResultLambda(
    private val challengeApi: ChallengeRequestContext,
    private val challengeId: Int,
    private val points: Int
) {

    suspend operator fun invoke() {
        challengeApi.challengeApi.postChallengeResult(
            headers = challengeApi.tokenManager.getCache(),
            path = "v1/apps/challenges/$challengeId/results",
            result = ChallengeResultNet(
                goal = points
            )
        )
    }
}
