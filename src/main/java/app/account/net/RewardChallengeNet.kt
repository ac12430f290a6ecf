/*
 * Every field has a default, so it can be built with no arguments; updatedAt then defaults to -1.
 */
package app.account.net

data class RewardChallengeNet(
    val updatedAt: Long = -1,
    val name: String = "",
    val picture: String = ""
)
