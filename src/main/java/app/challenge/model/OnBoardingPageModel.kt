/*
 * Pairs a required image string with a nullable message, with value equality from the data class.
 */
package app.challenge.model

data class OnBoardingPageModel(
    val image: String,
    val message: String?
)
