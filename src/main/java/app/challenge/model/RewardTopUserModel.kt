/*
 * Holds maxRating, which defaults to -1, and a list of RewardTopUserResultModel entries, empty by
 * default.
 */
package app.challenge.model

data class RewardTopUserModel(
    val maxRating: Int = -1,
    val result: List<RewardTopUserResultModel> = listOf()
)
