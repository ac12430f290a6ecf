/*
 * Immutable pairing of a challenge photo string with its numeric id.
 */
package app.challenge.model

data class ChallengePhotoModel(
    val id: Int,
    val photo: String
)
