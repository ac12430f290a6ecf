/*
 * Carries the email, subject and message of a support request, each defaulting to an empty string.
 */
package app.model.response

data class SupportRequestUI(
    val email: String = "",
    val subject: String = "",
    val message: String = ""
)
