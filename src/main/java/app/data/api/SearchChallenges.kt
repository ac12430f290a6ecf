/*
 * Calls fetchChallenges with the auth headers plus the id, title and isPublic filters; id may be
 * null.
 */
package app.data.api

class SearchChallenges(
    private val api: ChallengeRequestContext,
    private val id: Long?,
    private val title: String,
    private val isPublic: Boolean
) {

    suspend fun execute() = api.challengeApi.fetchChallenges(
        api.tokenManager.authHeaders(),
        id,
        title,
        isPublic
    )
}
