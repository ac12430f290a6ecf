/*
 * Holds a top user's name and picture, both defaulting to empty strings.
 */
package app.account.net

data class RewardTopUserInfoNet(
    val name: String = "",
    val picture: String = ""
)
