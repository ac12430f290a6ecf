/*
 * Invoking fetches achievements using the params captured at construction and returns the result.
 */
package app.data.api

class RewardFetchCall(private val rewardHolder: RewardApiHolder, private val params: HashMap<String, String>) {
    suspend operator fun invoke() = rewardHolder.rewardApi.fetchAchievements(params)
}
