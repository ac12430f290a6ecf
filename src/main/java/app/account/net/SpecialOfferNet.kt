/*
 * Describes a special offer by its id, a preview string and a url string.
 */
package app.account.net

data class SpecialOfferNet(
    val id: Int,
    val preview: String,
    val url: String
)
