/*
 * Requests challenge details for challengeId, sending the auth headers and the v1 challenge path.
 */
package app.data.api

class FetchChallenge(private val api: ChallengeRequestContext, private val challengeId: Int) {

    suspend fun execute() = api.challengeApi.fetchChallengeDetails(
        api.tokenManager.authHeaders(),
        "v1/apps/challenges/$challengeId"
    )
}
