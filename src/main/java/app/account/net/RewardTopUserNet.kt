/*
 * Groups the top-user results with a maxRating that defaults to -1 when absent.
 */
package app.account.net

data class RewardTopUserNet(
    val maxRating: Int = -1,
    val result: List<RewardTopUserResultNet> = listOf()
)
