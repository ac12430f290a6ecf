/*
 * Video detail record; SerializedName ties each field to the same-named JSON key for Gson.
 */
package app.account.net

import com.google.gson.annotations.SerializedName

data class VideoDetailNet(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("video") val video: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("detailUrl") val detailUrl: String?,
    @SerializedName("description") val description: String,
    @SerializedName("favorite") val favorite: Boolean = false

)
