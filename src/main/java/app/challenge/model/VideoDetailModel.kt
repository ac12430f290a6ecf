/*
 * Video details in which video, photo and detailUrl may be null; every other field is required.
 */
package app.challenge.model

data class VideoDetailModel(
    val id: Int,
    val name: String,
    val video: String?,
    val photo: String?,
    val detailUrl: String?,
    val description: String,
    val favorite: Boolean
)
