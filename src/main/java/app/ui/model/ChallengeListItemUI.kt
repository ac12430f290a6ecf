/*
 * Holds one list row's challenge id, banner and participation status.
 */
package app.ui.model

data class ChallengeListItemUI(
    val id: Int,
    val banner: String,
    val status: ParticipationStatus
)
