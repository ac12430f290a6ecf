/*
 * Combines a required list of MarathonBannerModel with nullable counts, a nullable startsAt and an
 * optional MarathonInfoDescriptionModel list.
 */
package app.challenge.model

data class MarathonInfoModel(
    val banners: List<MarathonBannerModel>,
    val challengeUsers: Int?,
    val startsAt: Long?,
    val users: Int?,
    val donors: Int?,
    val description: List<MarathonInfoDescriptionModel>?
)
