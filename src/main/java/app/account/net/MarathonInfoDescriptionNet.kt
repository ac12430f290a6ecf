/*
 * Holds name, title, description and url strings, any of which may be null.
 */
package app.account.net

data class MarathonInfoDescriptionNet(
    val name: String?,
    val title: String?,
    val description: String?,
    val url: String?
)
