/*
 * Deletes one participant photo, chosen by photoId, through the challenge API. The token manager's
 * cached headers are sent with the request, and the call returns Unit.
 */
package app.data.api

class DeleteChallengePhotoLambda(
    private val challengeApi: ChallengeRequestContext,
    private val photoId: Int
) {
    suspend operator fun invoke(): Unit =
        challengeApi.challengeApi.deleteChallenge(
            headers = challengeApi.tokenManager.getCache(),
            path = "v1/apps/challenges/participants/photos/$photoId"
        )
}
