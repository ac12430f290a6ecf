/*
 * Describes one page with a required picture string and an optional, nullable description.
 */
package app.account.net

data class OnBoardingPageNet(
    val picture: String,
    val description: String?
)
