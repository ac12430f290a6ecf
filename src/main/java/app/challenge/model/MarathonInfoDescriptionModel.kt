/*
 * Holds four nullable strings: name, title, description and url, any of which may be absent.
 */
package app.challenge.model

data class MarathonInfoDescriptionModel(
    val name: String?,
    val title: String?,
    val description: String?,
    val url: String?,
)
