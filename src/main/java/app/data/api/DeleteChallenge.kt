/*
 * Calls fetchChallengeSummary with the auth headers and a challenge path built from challengeId.
 */
package app.data.api

class DeleteChallenge(private val api: ChallengeRequestContext, private val challengeId: Int) {

    suspend fun execute() = api.challengeApi.fetchChallengeSummary(
        api.tokenManager.authHeaders(),
        "v1/apps/challenges/$challengeId"
    )
}
