/*
 * Holds email, subject and message, each defaulting to an empty string.
 */
package app.account.request

data class SupportRequestModel(
    val email: String = "",
    val subject: String = "",
    val message: String = "",
)
