/*
 * Holds a photo url with two nullable integer ids, id and netId.
 */
package app.challenge.model

data class RunPhotoModel(
    val id: Int?,
    val url: String,
    val netId: Int?
)
