/*
 * Challenge list entry: id, banner, nullable progress and start time.
 */
package app.account.net

data class ChallengeListItemNet(
        val id: Int,
        val banner: String,
        val progress: ChallengeProgressNet?,
        val startsAt: Long
)
