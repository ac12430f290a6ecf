/*
 * Invoking returns the result of fetchRatings for the params given at construction.
 */
package app.data.api

class RewardPostCall(private val rewardHolder: RewardApiHolder, private val params: HashMap<String, String>) {
    suspend operator fun invoke() = rewardHolder.rewardApi.fetchRatings(params)
}
