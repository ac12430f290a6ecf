/*
 * Pairs a rating that defaults to -1 with a RewardTopUserInfoModel built from its own empty
 * defaults.
 */
package app.challenge.model

data class RewardTopUserResultModel(
    val rating: Int = -1,
    val rewardTopUserInfoNet: RewardTopUserInfoModel = RewardTopUserInfoModel()
)
