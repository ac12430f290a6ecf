/*
 * Holds a picture string and an isComplete flag, which default to an empty string and false.
 */
package app.challenge.model

data class RewardStageModel(
    val picture: String = "",
    val isComplete: Boolean = false
)
