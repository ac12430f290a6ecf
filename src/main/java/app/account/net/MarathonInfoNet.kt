/*
 * Groups marathon banners and descriptions with participant, user and donor counts and a startsAt
 * time; every field is nullable, with no defaults.
 */
package app.account.net

data class MarathonInfoNet(
    val banners: List<MarathonBannerNet>?,
    val challengeParticipants: Int?,
    val startsAt: Long?,
    val users: Int?,
    val donors: Int?,
    val descriptions: List<MarathonInfoDescriptionNet>?
)
