/*
 * Holds an item's id, name, preview string and favorite flag.
 */
package app.ui.model

data class VideoPreviewItemUI(
        val id: Int,
        val name: String,
        val preview: String,
        val favorite: Boolean
)
