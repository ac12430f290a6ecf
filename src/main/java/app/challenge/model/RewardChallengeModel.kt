/*
 * Every field has a default, so RewardChallengeModel() gives updatedAt -1 and empty name and
 * picture.
 */
package app.challenge.model

data class RewardChallengeModel(
    val updatedAt: Long = -1L,
    val name: String = "",
    val picture: String = ""
)
