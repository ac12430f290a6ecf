/*
 * Immutable offer holding an id, a preview string and a url; none are nullable.
 */
package app.challenge.model

data class SpecialOfferModel(
    val id: Int,
    val preview: String,
    val url: String
)
