/*
 * Plain value holder for an offer's id, preview and url, not Parcelable.
 */
package app.ui.model

data class SpecialOfferUI(
    val id: Int,
    val preview: String,
    val url: String
)
