/*
 * Holds name and picture strings, both empty by default, and is nested inside
 * RewardTopUserResultModel.
 */
package app.challenge.model

data class RewardTopUserInfoModel(
    val name: String = "",
    val picture: String = ""
)
