/*
 * Pairs an image string with an optional message for one page.
 */
package app.ui.model

data class OnBoardingPageUI(
        val image: String,
        val message: String?
)
