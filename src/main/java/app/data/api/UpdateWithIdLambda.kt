/*
 * Fetches achievement challenges with the stored headers and an id that may be null, and returns
 * the result.
 */
package app.data.api

class UpdateWithIdLambda(
    private val holder: RewardApiHolder,
    private val headers: HashMap<String, String>,
    private val id: Long?
) {

    suspend operator fun invoke() = holder.rewardApi.fetchAchievementChallenges(headers, id)
}
