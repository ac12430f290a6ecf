/*
 * Pairs a challenge photo result's id with its photo string.
 */
package app.ui.model

data class ChallengePhotoUI(
    val id: Int,
    val photo: String
)
