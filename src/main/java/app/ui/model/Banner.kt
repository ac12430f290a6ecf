/*
 * Pairs a picture string with a url; MarathonInfoUI carries a list of these.
 */
package app.ui.model

class Banner(
    val picture: String,
    val url: String
)
