/*
 * Pairs one user's rating, which defaults to -1, with that user's name and picture.
 */
package app.account.net

data class RewardTopUserResultNet(
    val rating: Int = -1,
    val user: RewardTopUserInfoNet = RewardTopUserInfoNet()
)
