/*
 * Holds a banner's required picture string with a nullable url and four nullable id fields.
 */
package app.challenge.model

data class MarathonBannerModel(
    val picture: String,
    val url: String?,
    val challengeID: Int?,
    val trainingID: Int?,
    val recipeID: Int?,
    val promotionId: Int?
)
