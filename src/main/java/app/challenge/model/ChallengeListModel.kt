/*
 * Immutable challenge entry holding its id, banner, start time and optional progress.
 */
package app.challenge.model

data class ChallengeListModel(
    val id: Int,
    val banner: String,
    val progress: Int?,
    val startTime: Long
)
