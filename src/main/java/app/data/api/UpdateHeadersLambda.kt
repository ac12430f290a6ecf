/*
 * Calls shareAchievement on the reward API with the stored headers and discards any result.
 */
package app.data.api

class UpdateHeadersLambda(
    private val holder: RewardApiHolder,
    private val headers: HashMap<String, String>
) {

    suspend operator fun invoke() {
        holder.rewardApi.shareAchievement(headers)
    }
}
