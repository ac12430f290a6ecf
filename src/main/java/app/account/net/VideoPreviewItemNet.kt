/*
 * Video preview entry; Gson maps each field from its same-named JSON key.
 */
package app.account.net

import com.google.gson.annotations.SerializedName

data class VideoPreviewItemNet (
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("preview") val preview: String,
    @SerializedName("favorite") val favorite: Boolean = false
)
