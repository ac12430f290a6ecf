/*
 * Requests the participants feed of challengeId through fetchChallengeFeed, sending the auth
 * headers.
 */
package app.data.api

class ListParticipants(private val api: ChallengeRequestContext, private val challengeId: Int) {

    suspend fun execute() = api.challengeApi.fetchChallengeFeed(
        api.tokenManager.authHeaders(),
        "v1/apps/challenges/$challengeId/participants"
    )
}
