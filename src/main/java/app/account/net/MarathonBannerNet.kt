/*
 * Describes a banner with required picture and url strings and four nullable integer IDs.
 */
package app.account.net

data class MarathonBannerNet(
    val picture: String,
    val url: String,
    val challengeID: Int?,
    val trainingID: Int?,
    val recipeID: Int?,
    val promotionID: Int?
)
