/*
 * Four non-null fields with no defaults, so every construction must supply id, name, preview and
 * favorite.
 */
package app.challenge.model

data class VideoPreviewItemModel(
    val id: Int,
    val name: String,
    val preview: String,
    val favorite: Boolean
)
