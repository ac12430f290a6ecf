/*
 * Holds a video's id, name, description and favorite flag, plus optional video, photo and detail
 * strings.
 */
package app.ui.model

data class VideoDetailUI(
        val id: Int,
        val name: String,
        val video: String?,
        val photo: String?,
        val detailUrl: String?,
        val description: String,
        val favorite: Boolean
)
